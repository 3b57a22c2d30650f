package feature.config.model

/** A dotted numeric version such as "2.0.5"; a missing part counts as 0, so "2.1" equals "2.1.0". */
class AppVersion private constructor(private val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        // Compares up to the longer list. For 2.10 against 2.9, 10 > 9, so 2.10 is greater. 2.0
        // and 2 tie.
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * The return inside map leaves parse itself, so one bad part such as "2.x" gives null for the
     * whole string.
     */
    companion object {
        /** Null when any part is not a number (including an empty string). */
        fun parse(version: String): AppVersion? =
            AppVersion(version.trim().split('.').map { it.toIntOrNull() ?: return null })
    }
}
