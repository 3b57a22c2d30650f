/*
 * Keeps per-application retry counts in memory, from registerApp until takeRetries.
 */
package feature.apps.flow

class RetryTracker {
  private val records: MutableSet<RetryRecord> = mutableSetOf()

  fun registerApp(id: String) {
    records.add(Installing(applicationId = id, retries = 0))
  }

  fun takeRetries(id: String): Int? {
    val record = records.filterIsInstance<Installing>().find { it.applicationId == id }
    // The record is removed, so a second call for the same id returns null.
    record?.let { records.remove(it) }
    return record?.retries
  }

  fun incrementRetries(id: String) {
    val record = records.filterIsInstance<Installing>().find { it.applicationId == id }
    record?.let {
      /**
       * The record is immutable, so it is replaced by a copy; unknown ids are ignored.
       */
      val newRetries = record.copy(retries = record.retries + 1)
      records.remove(record)
      records.add(newRetries)
    }
  }
}
