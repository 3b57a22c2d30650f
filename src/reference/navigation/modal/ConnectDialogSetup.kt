/*
 * Passes its O argument and a fixed string to L.a, then returns Unit.
 */
package navigation.modal

import androidx.compose.ui.n.L
import androidx.compose.ui.n.O

internal val ConnectDialogSetup: Function1<O, Unit> =
    { setup: O ->
        L.a(setup, "How to connect dialog")
        Unit
    }
