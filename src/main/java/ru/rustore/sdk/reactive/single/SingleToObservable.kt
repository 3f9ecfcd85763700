/*
 * Adapts a Single to an Observable. A success becomes one onNext followed by onComplete, and an
 * error passes through as onError. The inner observer keeps the upstream handle and gives itself
 * to downstream as its handle. Its done flag lets only the first of dispose, success or error take
 * effect.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.Observable
import ru.rustore.sdk.reactive.observable.ObservableObserver

internal class SingleToObservable<T>(
    private val upstream: Single<T>
) : Observable<T>() {

    override fun subscribe(downstream: ObservableObserver<T>) {
        upstream.subscribe(object : SingleObserver<T>, Disposable {

            private val done = AtomicBoolean()
            private val upstreamDisposable = AtomicReference<Disposable?>(null)

            override fun dispose() {
                if (done.compareAndSet(false, true)) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                }
            }

            override fun isDisposed(): Boolean = done.get()

            override fun onSubscribe(d: Disposable) {
                upstreamDisposable.update(null) {
                    d
                }
                // If downstream disposed before the upstream handle arrived, that handle is
                // disposed right away.
                if (isDisposed()) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                }
                // Downstream is given this wrapper, so its dispose both sets done and cancels
                // upstream.
                downstream.onSubscribe(this)
            }

            override fun onError(e: Throwable) {
                if (done.compareAndSet(false, true)) {
                    downstream.onError(e)
                }
            }

            override fun onSuccess(item: T) {
                if (done.compareAndSet(false, true)) {
                    // done is set before emitting, so downstream sees at most one item, always
                    // followed by onComplete.
                    downstream.onNext(item)
                    downstream.onComplete()
                }
            }
        })
    }
}
