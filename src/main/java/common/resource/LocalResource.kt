/*
 * Wraps a path string; data-class equality and hashing compare only that path.
 */
package common.resource

data class LocalResource(
  val path: String,
) : ImageResource
