/*
 * Exposes a StateFlow as an RxJava Observable. Each subscription launches a coroutine on the
 * default dispatcher that collects the flow, values are then delivered on the Android main thread,
 * and unsubscribing cancels that coroutine.
 */
package ru.calvovel.android.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class ObservableFlowWrapper<T>(flow: StateFlow<T>) {
    /**
     * Internal so the collecting closure can read the wrapped flow.
     */
    internal val flow = flow

    private var scope = CoroutineScope(Job() + Dispatchers.Default)
    private lateinit var job: Job

    companion object {
        @JvmStatic
        fun <T> createWrapper(repo: StateFlow<T>): ObservableFlowWrapper<T> {
            return ObservableFlowWrapper(repo)
        }
    }

    fun getDataObservable(): Observable<T> {
        return Observable.unsafeCreate(Observable.OnSubscribe<T> { subscriber: Subscriber<in T> ->
            job = scope.launch(block = ObservableFlowWrapperGetDataObservableClosure1x1(this, subscriber))
        })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe { job.cancel() }
    }
}
