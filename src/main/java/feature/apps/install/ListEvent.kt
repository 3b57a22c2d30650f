package feature.apps.install

/**
 * Carries the group names; entries may be null.
 */
class ListEvent(val items: List<String?>) : AppsEvent
