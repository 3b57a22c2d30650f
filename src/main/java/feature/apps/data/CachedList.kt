/*
 * Holds a list and its creation time; isExpired() is true only after more than 5000 ms, so exactly
 * 5000 ms still counts as fresh.
 */
package feature.apps.data

import core.appgroups.TinkoffApp

internal class CachedList(
    override val items: List<TinkoffApp>,
    private val timestampMillis: Long = System.currentTimeMillis()
) : CacheEntry {
    override fun isExpired(): Boolean {
        return System.currentTimeMillis() - timestampMillis > TTL_MILLIS
    }

    companion object {
        const val TTL_MILLIS = 5000L
    }
}
