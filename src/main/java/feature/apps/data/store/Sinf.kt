/*
 * Pairs an id with a byte array, overriding equals and hashCode so two Sinf values match when
 * their array contents match, not their array references.
 */
package feature.apps.data.store

public data class Sinf(
    val id: Int,
    val sinf: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Sinf

        if (id != other.id) return false
        if (!sinf.contentEquals(other.sinf)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // contentHashCode keeps equal byte contents hashing alike, as equals requires.
        result = 31 * result + sinf.contentHashCode()
        return result
    }
}
