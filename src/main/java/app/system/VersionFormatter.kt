/*
 * Builds the user-facing version label by prefixing the given version string.
 */
package app.system

object VersionFormatter {
  fun formatVersion(version: String) = "Версия $version"
}
