package feature.apps.install

/**
 * Pairs the selected id with its app entries, which may be null.
 */
class TitledListEvent(val title: String, val entries: List<String?>) : AppsEvent
