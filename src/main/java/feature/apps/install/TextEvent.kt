package feature.apps.install

/**
 * Carries the login text shown after an account change.
 */
class TextEvent(val text: String) : AppsAction
