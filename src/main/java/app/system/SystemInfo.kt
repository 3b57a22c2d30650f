package app.system

import java.util.Locale
import java.util.UUID

object SystemInfo {
  /**
   * The ID is random per process, so it differs on every launch; dashes are dropped before keeping
   * 12 characters.
   */
  private val deviceIdLazy = lazy {
    UUID.randomUUID().toString().filter { it.isLetterOrDigit() }.take(12)
  }

  val deviceId: String by deviceIdLazy
  // "app.os.name" lets a run on another system take the tools' flavour of the named one.
  val osName: String = System.getProperty("app.os.name", System.getProperty("os.name")).lowercase(Locale.getDefault())
  val osVersion: String = System.getProperty("os.version").lowercase(Locale.getDefault())
  val osArch: String = System.getProperty("os.arch").lowercase(Locale.getDefault())

  /**
   * Matching is by substring of the lowercased name; any other OS gives null.
   */
  val osType
    get() = when {
      osName.contains("win") -> OsType.WINDOWS
      osName.contains("mac") -> OsType.MAC
      else -> null
    }
}
