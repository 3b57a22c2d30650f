/*
 * A suspend lambda taking a `CoroutineScope` that starts a `DownloadAndInstall` job for one app
 * build. `invoke` makes a fresh instance with the same captured arguments, stores the scope in it,
 * and runs `invokeSuspend` on it straight away. The suppressions allow the internal
 * `SuspendLambda` base and the unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package feature.apps.install

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IpaBuildLambda(
    private val name: String,
    private val version: String,
    private val presenter: AppListPresenter,
    private val path: String,
    private val signApp: Boolean,
    private val onSuccess: Function0<*>,
    private val udid: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This is set only by `create`. `invokeSuspend` needs it to hold a `CoroutineScope`.
     */
    private var scope: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any work starts.
        result.getOrThrow()
        val coroutineScope = scope as CoroutineScope
        // For example, name "App" and version "1.2" give "App_1.2.ipa".
        val str = name + "_" + version + ".ipa"
        // This returns the launched Job without waiting for the download, so the lambda finishes
        // without suspending.
        return coroutineScope.launch(
            block = DownloadAndInstall(presenter, path, str, signApp, onSuccess, udid, name, version, null)
                as suspend CoroutineScope.() -> Unit
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ipaBuildLambda = IpaBuildLambda(name, version, presenter, path, signApp, onSuccess, udid, completion as Continuation<Any?>)
        ipaBuildLambda.scope = value
        return ipaBuildLambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return (create(coroutineScope, continuation) as IpaBuildLambda).invokeSuspend(Result.success(Unit))
    }
}
