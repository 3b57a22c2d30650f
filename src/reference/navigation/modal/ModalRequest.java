/*
 * Closed request type limited to Connect, QrRoute and UpdateRoute.
 */
package navigation.modal;

public sealed interface ModalRequest permits Connect, QrRoute, UpdateRoute {}
