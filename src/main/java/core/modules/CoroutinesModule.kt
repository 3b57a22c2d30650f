/*
 * Registers the dispatchers and coroutine scopes as Koin singletons under distinct qualifiers,
 * each built by the matching factory from the current scope and parameters.
 */
package core.modules

internal object CoroutinesModule {
    /**
     * Because every binding is single, each factory runs once on first lookup, and all consumers
     * then share that dispatcher or scope.
     */
    val instance: org.koin.core.module.Module.() -> kotlin.Unit = {
        single(Qualifiers.SingleThread) { SingleThreadDispatcherModule.instance(this, it) }
        single(Qualifiers.IO) { IoDispatcherModule.instance(this, it) }
        single(Qualifiers.MainImmediate) { MainDispatcherModule.instance(this, it) }
        single(Qualifiers.ViewModel) { ViewModelScopeModule.instance(this, it) }
        single(Qualifiers.Default) { DefaultScopeModule.instance(this, it) }
        single(Qualifiers.Analytics) { AnalyticsScopeModule.instance(this, it) }
    }
}
