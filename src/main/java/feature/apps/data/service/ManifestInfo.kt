/*
 * Pairs the manifest's archive path with its first SinfPaths value.
 */
package feature.apps.data.service

internal class ManifestInfo(
    val manifestPath: String,
    val sinfPath: String,
)
