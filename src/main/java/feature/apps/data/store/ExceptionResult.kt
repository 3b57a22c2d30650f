/*
 * Store result that wraps an exception; as a plain class it compares by reference.
 */
package feature.apps.data.store

class ExceptionResult(public val exception: Exception) : StoreResult
