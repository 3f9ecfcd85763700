/*
 * Wraps a downstream observer so that disposing the subscription first runs the parent's dispose
 * callback and then disposes the stored upstream handle. One flag marks both disposal and
 * termination, so the callback, completion and error each take effect at most once, and items stop
 * once the flag is set. The wrapper hands itself to downstream as the handle, so disposal from
 * downstream passes through here.
 */
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

/**
 * ObservableWrappedObserver.
 * Обертка над [ObservableObserver], для сохранения/уничтожения [disposable] треда.
 */
internal class ObservableDoOnDisposeWrappedObserver<T>(
    private val observer: ObservableObserver<T>,
    private val parent: ObservableDoOnDispose<T>,
) : ObservableObserver<T>, Disposable {

    /**
     * Set by the first of dispose, onComplete or onError; later calls from that group do nothing.
     */
    private val disposed = AtomicBoolean()
    private val disposable = AtomicReference<Disposable?>(null)

    /**
     * Both outcomes of the callback end by taking and disposing the upstream handle, so the handle
     * is released even when the callback throws.
     */
    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            // не выбрасывает исключения при неуспешном завершении
            runCatching(parent.onDispose)
                .onFailure {
                    disposable.getAndSet(null)?.dispose()
                    onError(it)
                }
                .onSuccess {
                    disposable.getAndSet(null)?.dispose()
                }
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
        if (!isDisposed()) {
            observer.onNext(item)
        }
    }

    /**
     * Stores d only if no handle is stored yet; the loop repeats only when the swap fails while
     * the slot still reads null. If dispose already ran, the new handle is taken back and disposed
     * at once.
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
