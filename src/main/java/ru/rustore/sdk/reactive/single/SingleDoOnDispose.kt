/*
 * Wraps an upstream Single so that a one-time action runs when the downstream disposes, but not
 * after a success or error. One AtomicBoolean gates all three exits, so only whichever of success,
 * error or dispose first wins its compareAndSet is acted on. The upstream handle is kept in an
 * AtomicReference and is disposed along with the action.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

internal class SingleDoOnDispose<T>(
    val upstream: Single<T>,
    val onDispose: () -> Unit,
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        val wrappedObserver = object : SingleObserver<T>, Disposable {

            val disposed: AtomicBoolean = AtomicBoolean()

            val upstreamDisposable: AtomicReference<Disposable?> = AtomicReference(null)

            override fun onSubscribe(d: Disposable) {
                // Stores the upstream handle once; the loop ends as soon as a non-null handle is
                // held.
                while (!upstreamDisposable.compareAndSet(null, d) && upstreamDisposable.get() == null) {
                    // retry until the upstream disposable is stored
                }

                // A dispose that has already happened is passed on to the upstream handle now.
                if (isDisposed()) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                }

                downstream.onSubscribe(this)
            }

            override fun onSuccess(item: T) {
                if (disposed.compareAndSet(false, true)) {
                    downstream.onSuccess(item)
                }
            }

            override fun onError(e: Throwable) {
                if (disposed.compareAndSet(false, true)) {
                    downstream.onError(e)
                }
            }

            override fun dispose() {
                if (disposed.compareAndSet(false, true)) {
                    // The action's exception is captured so that the upstream is still disposed
                    // before the error is reported downstream.
                    val exception: Throwable? = try {
                        onDispose()
                        null
                    } catch (e: Throwable) {
                        e
                    }

                    upstreamDisposable.getAndSet(null)?.dispose()

                    if (exception != null) {
                        downstream.onError(exception)
                    }
                }
            }

            override fun isDisposed(): Boolean = disposed.get()
        }

        upstream.subscribe(wrappedObserver)
    }
}
