/*
 * Exception that carries only a message, which is passed to Exception.
 */
package feature.apps.data.service.exeptions

class ReadDeviceInfoException(message: String) : Exception(message)
