package feature.apps.data.store

/**
 * Immutable store metadata whose generated equality compares all five fields, with the identifier
 * list compared element by element.
 */
public data class Metadata(
    val bundleDisplayName: String,
    val bundleShortVersionString: String,
    val softwareVersionBundleId: String,
    val softwareVersionExternalIdentifier: Int,
    val softwareVersionExternalIdentifiers: List<Int>
)
