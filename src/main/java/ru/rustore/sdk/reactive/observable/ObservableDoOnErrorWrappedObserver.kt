/*
 * Wraps a downstream observer so that a side callback sees the first error before it is forwarded.
 * A shared flag lets only one terminal event through and drops items after it. The same flag makes
 * dispose release the stored upstream handle only once.
 */
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.CompositeException
import ru.rustore.sdk.reactive.core.Disposable

/**
 * ObservableWrappedObserver.
 * Обертка над [ObservableObserver], для сохранения / уничтожения [Disposable] треда.
 */
internal class ObservableDoOnErrorWrappedObserver<T>(
    private val observer: ObservableObserver<T>,
    private val parent: ObservableDoOnError<T>,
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

    /**
     * The callback receives the original error. If the callback throws, downstream gets a
     * CompositeException built from the thrown error's stack trace text and the original error, so
     * neither error is lost.
     */
    override fun onError(e: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            var error = e
            try {
                parent.onError(e)
            } catch (t: Throwable) {
                error = CompositeException(t.stackTraceToString(), e)
            }
            observer.onError(error)
        }
    }

    override fun onNext(item: T) {
        if (!isDisposed()) {
            observer.onNext(item)
        }
    }

    /**
     * Keeps the first handle and disposes it at once if disposal already happened. Downstream then
     * receives this wrapper as its handle.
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
