/*
 * Declares no members, so any type can implement it as a plain tag.
 */
package feature.devices;

public interface DevicePickerEvent {
}
