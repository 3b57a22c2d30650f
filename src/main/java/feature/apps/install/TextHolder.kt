package feature.apps.install

/**
 * Carries a single text value as an apps action.
 */
class TextHolder(val text: String) : AppsAction
