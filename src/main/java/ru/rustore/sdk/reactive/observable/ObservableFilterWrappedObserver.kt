/*
 * Wraps a downstream observer so that only items for which the parent's predicate returns true are
 * forwarded. If the predicate throws, the stream ends: the upstream handle is disposed and the
 * exception goes downstream as the error. A once-only flag guards completion, error and dispose.
 */
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

/**
 * ObservableWrappedObserver.
 * Обертка над [ObservableObserver], для сохранения / уничтожения [disposable] треда.
 */
internal class ObservableFilterWrappedObserver<T>(
    private val observer: ObservableObserver<T>,
    private val parent: ObservableFilter<T>,
) : ObservableObserver<T>, Disposable {

    private val disposed = AtomicBoolean()
    private val disposable = AtomicReference<Disposable?>(null)

    /**
     * Only the first caller releases the stored handle; later calls do nothing.
     */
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
        // For example, with the predicate { it > 2 } and the items 1 and 3, only 3 reaches
        // downstream. Items for which the predicate returns false are dropped without any signal.
        runCatching { parent.predicate(item) }
            .onSuccess {
                // Items are also dropped once the flag is set, even when the predicate passes.
                if (!isDisposed() && it) {
                    observer.onNext(item)
                }
            }
            .onFailure {
                if (disposed.compareAndSet(false, true)) {
                    disposable.getAndSet(null)?.dispose()

                    observer.onError(it)
                }
            }
    }

    /**
     * The first stored handle is kept. A handle that arrives after dispose is disposed right away.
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
