/*
 * Turns an upstream error into a success value computed by mapper. Upstream success passes
 * straight through. A done flag lets only the first terminal signal reach downstream.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.core.Disposable

internal class SingleOnErrorReturn<T>(
    private val upstream: Single<T>,
    private val mapper: (Throwable) -> T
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
                // Downstream gets the upstream handle itself, not this wrapper, so downstream
                // dispose goes directly to upstream.
                downstream.onSubscribe(d)
            }

            override fun onError(e: Throwable) {
                if (done.compareAndSet(false, true)) {
                    // Only a throw from mapper is caught. For example, if mapper throws
                    // IllegalStateException, downstream.onError receives that exception instead of
                    // e. A throw from downstream.onSuccess is outside runCatching and propagates.
                    runCatching {
                        mapper(e)
                    }.onSuccess {
                        downstream.onSuccess(it)
                    }.exceptionOrNull()?.let {
                        downstream.onError(it)
                    }
                }
            }

            override fun onSuccess(item: T) {
                if (done.compareAndSet(false, true)) {
                    downstream.onSuccess(item)
                }
            }
        })
    }
}
