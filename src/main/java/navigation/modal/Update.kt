package navigation.modal

/**
 * A [ModalRequest] specifically for triggering a modal dialog with [url] to tell users that
 * their version is out of date. Used with [ModalState] / [ModalNavigatorHost].
 *
 * @param url Link to the latest version
 * @see ModalState
 * @see UpdateModal
 * @see ModalNavigatorHost
 */
data class Update(val url: String) : ModalRequest
