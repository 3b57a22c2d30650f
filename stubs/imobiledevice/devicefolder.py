"""Stand-in for the iOS devices that the device tools (idevice_id, ideviceinfo, ideviceinstaller) reach over USB:
the plugged-in devices are the sub-folders of one device folder, named by env IDEVICE_STUB_DIR (default: stubs/devices).

    <device folder>/<udid>/info   "Key: Value" lines, as `ideviceinfo --simple` prints them: DeviceName, DeviceClass
                                  (iPhone, iPad), ProductName, ProductType, ProductVersion
    <device folder>/<udid>/apps   the installed bundle ids, one a line (an install adds its app here)
    <device folder>/<udid>/fail   optional: an install on this device fails with this text on stderr

A device is plugged in while its folder holds an `info` file; removing the folder pulls it out.
"""
import os
import sys


def root():
    return os.environ.get("IDEVICE_STUB_DIR") or os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "devices")


def udids():
    if not os.path.isdir(root()):
        return []
    return sorted(d for d in os.listdir(root()) if os.path.isfile(os.path.join(root(), d, "info")))


def device(args):
    """The folder of the device named by --udid; exits the way the tools do when no such device is plugged in."""
    udid = args[args.index("--udid") + 1]
    if udid not in udids():
        sys.stderr.write(f"No device found with udid {udid}.\n")
        sys.exit(1)
    return udid, os.path.join(root(), udid)


def info(udid, folder):
    values = {}
    with open(os.path.join(folder, "info"), encoding="utf-8") as f:
        for line in f:
            key, sep, value = line.rstrip("\n").partition(": ")
            if sep:
                values[key] = value
    values["UniqueDeviceID"] = udid
    return values


def apps(folder):
    path = os.path.join(folder, "apps")
    if not os.path.isfile(path):
        return []
    with open(path, encoding="utf-8") as f:
        return [line.strip() for line in f if line.strip()]
