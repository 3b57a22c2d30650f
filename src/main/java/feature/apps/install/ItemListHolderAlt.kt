package feature.apps.install

/**
 * Same shape as ItemListHolder, kept as a separate action type.
 */
class ItemListHolderAlt(val items: List<*>) : AppsAction
