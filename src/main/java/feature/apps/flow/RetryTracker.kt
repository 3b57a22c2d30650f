package feature.apps.flow

/**
 * Holds a retry count only for apps registered through registerApp. Ids that were never registered
 * are ignored by both incrementRetries and takeRetries.
 */
class RetryTracker {
  private val groups: MutableSet<RetryRecord> = mutableSetOf()

  fun registerApp(id: String) {
    groups.add(Installing(applicationId = id, retries = 0))
  }

  /**
   * Returns the count and removes the record, so a second call returns null.
   */
  fun takeRetries(id: String): Int? {
    val retryInfo = groups.filterIsInstance<Installing>().find { it.applicationId == id }
    retryInfo?.let { groups.remove(it) }
    return retryInfo?.retries
  }

  fun incrementRetries(id: String) {
    val retries = groups.filterIsInstance<Installing>().find { it.applicationId == id }
    retries?.let {
      // Installing is a data class kept in a set, so the record is replaced rather than mutated.
      // This keeps its hash consistent with its contents.
      val newRetries = retries.copy(retries = retries.retries + 1)
      groups.remove(retries)
      groups.add(newRetries)
    }
  }
}
