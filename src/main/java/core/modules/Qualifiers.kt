package core.modules

import org.koin.core.qualifier.named

/** Names of the dispatchers, scopes and interceptor that are registered more than once by type. */
object Qualifiers {
    /**
     * Qualifiers match by their name string, so two qualifiers with the same text would collide.
     */
    val SingleThread = named("SingleThread")
    val IO = named("IO")
    val MainImmediate = named("MainImmediate")
    val ViewModel = named("ViewModel")
    val Default = named("Default")
    val Analytics = named("Analytics")
    val Logging = named("Logging")
}
