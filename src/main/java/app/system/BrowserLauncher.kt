/*
 * Opens a non-empty URL in the system browser, and silently does nothing where desktop browsing is
 * unsupported.
 */
package app.system

import java.awt.Desktop
import java.net.URI

object BrowserLauncher {
  fun openUrl(url: String) {
    if (url.isEmpty()) return

    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
      val desktop = Desktop.getDesktop()
      desktop.browse(URI(url))
    }
  }
}
