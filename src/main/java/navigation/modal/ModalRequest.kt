package navigation.modal

/**
 * Closed set of routes: only Connect, Qr and Update may implement it.
 */
sealed interface ModalRequest

/**
 * Stateless singleton; equality holds for any Connect.
 */
data object Connect : ModalRequest
