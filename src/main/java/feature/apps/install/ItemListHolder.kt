package feature.apps.install

/**
 * Carries a list of any element type as an apps action; elements are unchecked.
 */
class ItemListHolder(val items: List<*>) : AppsAction
