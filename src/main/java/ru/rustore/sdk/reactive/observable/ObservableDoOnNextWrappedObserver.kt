/*
 * Wraps a downstream observer so that an action runs on each item before the item is forwarded. If
 * the action throws, the stream ends: the flag is set, the upstream handle is disposed and
 * downstream gets the thrown exception as its error. Completion, error and dispose share the same
 * once-only flag.
 */
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

/** ObservableWrappedObserver. Обертка над [ObservableObserver], для сохранения / уничтожения [Disposable] треда. */
internal class ObservableDoOnNextWrappedObserver<T>(
    private val observer: ObservableObserver<T>,
    private val parent: ObservableDoOnNext<T>,
) : ObservableObserver<T>, Disposable {

    private val disposed = AtomicBoolean()
    private val disposable = AtomicReference<Disposable?>(null)

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            disposable.getAndSet(null)?.dispose()
        }
    }

    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    override fun onComplete() {
        if (disposed.compareAndSet(false, true)) {
            observer.onComplete()
        }
    }

    override fun onError(e: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            observer.onError(e)
        }
    }

    override fun onNext(item: T) {
        // The action runs before the flag is checked, so it is called for every item that reaches
        // this method. Only forwarding depends on the flag.
        runCatching { parent.onNextAction(item) }
            .onSuccess {
                if (!isDisposed()) {
                    observer.onNext(item)
                }
            }
            .onFailure {
                // Only the first failure wins the flag, so a second throwing item cannot send a
                // second error.
                if (disposed.compareAndSet(false, true)) {
                    disposable.getAndSet(null)?.dispose()

                    observer.onError(it)
                }
            }
    }

    /**
     * Keeps the first handle and disposes it at once if dispose came earlier.
     */
    override fun onSubscribe(d: Disposable) {
        do {
            val b = disposable
        } while (!b.compareAndSet(null, d) && b.get() == null)

        if (isDisposed()) {
            disposable.getAndSet(null)?.dispose()
        }

        observer.onSubscribe(this)
    }
}
