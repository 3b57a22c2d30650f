@file:JvmName("VersionParser")

package feature.apps.install.model

/**
 * Missing parts default to zero: "2.5" gives 2.5.0, and an empty string gives 0.0.0.
 */
fun String.parse(): Version {
    // A part that is not a number counts as zero in its own place; parts after the third are not read.
    val parsedInts = split(".").map { it.toIntOrNull() ?: 0 }
    return Version(
        if (parsedInts.isNotEmpty()) parsedInts[0] else 0,
        if (parsedInts.size >= 2) parsedInts[1] else 0,
        if (parsedInts.size >= 3) parsedInts[2] else 0
    )
}
