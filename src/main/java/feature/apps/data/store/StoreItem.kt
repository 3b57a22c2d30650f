package feature.apps.data.store

/**
 * Groups a store item's URL, md5, sinfs, metadata and raw plist map.
 */
public data class StoreItem(
    val url: String,
    val md5: String,
    val sinfs: List<Sinf>,
    val metadata: Metadata,
    val metadataPlist: Map<String, Any>
)
