/*
 * Successful store result whose equals, hashCode and toString are overridden so the nullable pings
 * array is handled by content, while the other fields use their own equality, with storeItem
 * compared through the data classes above.
 */
package feature.apps.data.store

public data class SuccessResult(
    val pings: Array<String>?,
    val dsPersonId: String,
    val jingleDocType: String,
    val jingleAction: String,
    val storeItem: StoreItem
) : StoreResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SuccessResult

        // The nullable contentEquals counts two null arrays as equal and a null against a non-null
        // array as different.
        if (!pings.contentEquals(other.pings)) return false
        if (dsPersonId != other.dsPersonId) return false
        if (jingleDocType != other.jingleDocType) return false
        if (jingleAction != other.jingleAction) return false
        if (storeItem != other.storeItem) return false

        return true
    }

    override fun hashCode(): Int {
        // A null pings array hashes to 0, and each later field is folded in as 31 times the
        // running value plus its hash.
        var result = pings?.contentHashCode() ?: 0
        result = 31 * result + dsPersonId.hashCode()
        result = 31 * result + jingleDocType.hashCode()
        result = 31 * result + jingleAction.hashCode()
        result = 31 * result + storeItem.hashCode()
        return result
    }

    /**
     * contentToString lists the array elements, or prints null when pings is absent.
     */
    override fun toString(): String =
        "Success(pings=${pings.contentToString()}, dsPersonId=$dsPersonId, jingleDocType=$jingleDocType, jingleAction=$jingleAction, storeItem=$storeItem)"
}
