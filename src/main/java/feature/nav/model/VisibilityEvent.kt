/*
 * An MfaMessage with only a visible flag; as a plain class, two instances compare by identity, not
 * by flag.
 */
package feature.nav.model

class VisibilityEvent(val visible: Boolean) : MfaMessage
