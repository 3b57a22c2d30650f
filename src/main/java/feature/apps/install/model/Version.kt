/*
 * Three-part version number, printed as major.minor.patch and ordered part by part.
 */
package feature.apps.install.model

data class Version(val major: Int, val minor: Int, val patch: Int):Comparable<Version> {
    override fun toString(): String {
        return "$major.$minor.$patch"
    }
    /**
     * Major decides first, then minor, then patch: 1.10.0 ranks above 1.9.5 because 10 > 9,
     * whatever the patch.
     */
    override fun compareTo(other: Version): Int {
        return if (major != other.major) {
            major.compareTo(other.major)
        } else if (minor != other.minor) {
            minor.compareTo(other.minor)
        } else if (patch != other.patch) {
            patch.compareTo(other.patch)
        } else 0
    }
}
