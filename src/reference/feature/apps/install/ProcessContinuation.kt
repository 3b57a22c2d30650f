/*
 * Keeps state for a suspended `AppListPresenter.updateItemsEntry` call. The fields carry values
 * across the suspension. On resumption, `invokeSuspend` stores the result, sets the highest bit of
 * `label`, and re-enters `updateItemsEntry` with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feature.apps.install

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation(
    private val presenter: AppListPresenter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var file: Any? = null
    var tool: Any? = null
    var wim: Any? = null
    var entry: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return AppListPresenter.updateItemsEntry(presenter, null, null, this)
    }
}
