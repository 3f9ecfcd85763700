/*
 * Wraps an upstream so that a callback runs on completion, before downstream is told. Each
 * subscription gets one observer that also serves as downstream's Disposable. A single atomic flag
 * marks both the terminal and the disposed state, so only the first of dispose, onError or
 * onComplete takes effect.
 */
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.core.Disposable

class ObservableDoOnComplete<T>(
    private val upstream: Observable<T>,
    private val block: () -> Unit
) : Observable<T>() {

    override fun subscribe(downstream: ObservableObserver<T>) {
        val onComplete = block
        upstream.subscribe(
            object : ObservableObserver<T>, Disposable {

                // Set by dispose, onError or onComplete; isDisposed reads it, so onNext is dropped
                // after any of them.
                private val completed = AtomicBoolean()
                private val upstreamDisposable = AtomicReference<Disposable?>()

                override fun dispose() {
                    if (completed.compareAndSet(false, true)) {
                        upstreamDisposable.getAndSet(null)?.dispose()
                    }
                }

                override fun isDisposed(): Boolean {
                    return completed.get()
                }

                override fun onNext(value: T) {
                    if (!isDisposed()) {
                        downstream.onNext(value)
                    }
                }

                override fun onError(e: Throwable) {
                    if (completed.compareAndSet(false, true)) {
                        downstream.onError(e)
                    }
                }

                override fun onComplete() {
                    if (completed.compareAndSet(false, true)) {
                        // If block throws, upstream is disposed and downstream gets that exception
                        // through onError instead of onComplete.
                        runCatching(onComplete)
                            .onSuccess { downstream.onComplete() }
                            .onFailure {
                                upstreamDisposable.getAndSet(null)?.dispose()
                                downstream.onError(it)
                            }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Stores d only when no handle is held. The loop retries only if the slot was
                    // cleared between a failed compareAndSet and the get check.
                    do {
                        if (upstreamDisposable.compareAndSet(null, d)) {
                            break
                        }
                    } while (upstreamDisposable.get() == null)
                    // If the flag was set before the handle arrived, dispose found nothing, so the
                    // handle is disposed here.
                    if (isDisposed()) {
                        upstreamDisposable.getAndSet(null)?.dispose()
                    }
                    // Downstream gets this wrapper, so its dispose goes through the flag.
                    downstream.onSubscribe(this)
                }
            }
        )
    }
}
