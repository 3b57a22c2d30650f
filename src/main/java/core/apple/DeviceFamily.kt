package core.apple

/**
 * Device kinds the program shows; the constant names are the `DeviceClass` values that ideviceinfo reports.
 */
enum class DeviceFamily { iPhone, iPad }
