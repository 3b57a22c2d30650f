/*
 * Handles install failures by printing the exception text to standard output.
 */
package feature.apps.install

internal class InstallExceptionLambda : suspend (Any?, Throwable) -> Unit {
    override suspend operator fun invoke(collector: Any?, exception: Throwable) {
        println("install exception $exception")
    }
}
