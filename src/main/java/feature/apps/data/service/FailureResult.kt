/*
 * Install event that carries the failure cause and prints as Failure(cause=...).
 */
package feature.apps.data.service

public data class FailureResult(public val cause: Throwable) : InstallEvent {
    override fun toString(): String = "Failure(cause=$cause)"
}
