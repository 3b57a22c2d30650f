/*
 * Wraps a URL string as given; nothing here parses or checks it.
 */
package common.resource

data class RemoteResource(
  val url: String,
) : ImageResource
