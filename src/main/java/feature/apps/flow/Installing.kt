/*
 * Immutable retry count for one application id, held by RetryTracker.
 */
package feature.apps.flow

data class Installing(
  val applicationId: String,
  val retries: Int = 0
) : RetryRecord
