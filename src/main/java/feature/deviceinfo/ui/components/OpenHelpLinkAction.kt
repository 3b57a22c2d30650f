/*
 * Opens a fixed help page in the default browser through java.awt.Desktop. It is exposed as one
 * shared no-argument function object that can be passed wherever a () -> Unit click handler is
 * expected.
 */
package feature.deviceinfo.ui.components

import java.awt.Desktop
import java.net.URI

internal class OpenHelpLinkAction private constructor() : Function0<Unit> {
    override fun invoke() {
        val desktop = Desktop.getDesktop()
        val uriStr =
            "https://www.bank.example/bank/help/interfaces/bank-app/get/installer/?internal_source=installer_bank.help_022024&card=instructions"
        desktop.browse(URI.create(uriStr))
    }

    companion object {
        /**
         * The private constructor leaves this as the only instance; BottomContentLambda passes it
         * to I.c.
         */
        val instance = OpenHelpLinkAction()
    }
}
