package feature.apps.install

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer

/**
 * The apps store as its users see it: started once, then observed and fed events.
 */
interface AppsService {
    /**
     * Started once; each observer stays attached until its returned Disposable is disposed.
     */
    fun start()

    fun observeState(observer: Observer<State>): Disposable

    fun observeEvents(observer: Observer<AppsStatus>): Disposable

    fun dispatch(event: AppsEvent)
}
