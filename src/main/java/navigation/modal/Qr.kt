package navigation.modal

/**
 * A [ModalRequest] specifically for triggering a modal dialog to display [url] as a 2D QR code.
 * Used with [ModalState] / [ModalNavigatorHost].
 *
 * @param url To display in a QR code
 * @see ModalState
 * @see ModalNavigatorHost
 */
data class Qr(val url: String) : ModalRequest
