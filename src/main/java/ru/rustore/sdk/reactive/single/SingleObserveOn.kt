/*
 * Moves the upstream signals onto a dispatcher: onSubscribe, onSuccess and onError reach the
 * downstream observer only inside dispatcher.execute. One done flag serves as both dispose state
 * and terminal guard, so disposing suppresses later signals, and at most one of success or error
 * is delivered.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.core.Disposable

class SingleObserveOn<T>(
    private val upstream: Single<T>,
    private val dispatcher: Dispatcher
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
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
                // Keeps the first upstream handle; a later arrival leaves the stored one in place.
                while (!upstreamDisposable.compareAndSet(null, d) && upstreamDisposable.get() == null) {
                    // retry
                }
                // Handles dispose running before subscription: the handle just stored is released
                // immediately.
                if (isDisposed()) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                }
                dispatcher.execute {
                    // Downstream receives this wrapper, not the upstream handle, so its dispose
                    // also sets done.
                    if (!isDisposed()) {
                        downstream.onSubscribe(this)
                    }
                }
            }

            override fun onSuccess(item: T) {
                dispatcher.execute {
                    if (done.compareAndSet(false, true)) {
                        downstream.onSuccess(item)
                    }
                }
            }

            override fun onError(e: Throwable) {
                dispatcher.execute {
                    if (done.compareAndSet(false, true)) {
                        downstream.onError(e)
                    }
                }
            }
        })
    }
}
