package feature.apps.data

import core.appgroups.TinkoffApp

/** A device's installed apps as last read, and whether that read is still fresh. */
interface CacheEntry {
    val items: List<TinkoffApp>

    /**
     * The items stay readable whether or not isExpired returns true.
     */
    fun isExpired(): Boolean
}
