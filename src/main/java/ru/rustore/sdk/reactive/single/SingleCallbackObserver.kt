/*
 * Runs a pair of callbacks for a Single's result and doubles as the cancel handle. A single done
 * flag is shared by dispose, onError and onSuccess, so at most one callback runs, and never after
 * dispose. The upstream handle passed to onSubscribe is kept so that dispose can cancel it.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.core.Disposable

internal class SingleCallbackObserver<T>(
    private val onErrorCallback: (Throwable) -> Unit,
    private val onSuccessCallback: (T) -> Unit
) : SingleObserver<T>, Disposable {

    private val done = AtomicBoolean()
    /**
     * Holds the upstream handle until dispose takes and clears it.
     */
    private val disposable = AtomicReference<Disposable?>(null)

    override fun dispose() {
        if (done.compareAndSet(false, true)) {
            disposable.getAndSet(null)?.dispose()
        }
    }

    override fun isDisposed(): Boolean = done.get()

    override fun onSubscribe(d: Disposable) {
        disposable.update(null) {
            d
        }
        // Covers dispose being called before or while the handle arrives: the stored handle is
        // taken back and disposed at once.
        if (isDisposed()) {
            disposable.getAndSet(null)?.dispose()
        }
    }

    override fun onError(e: Throwable) {
        // After dispose or a first result, done is already true, so later signals are dropped.
        if (done.compareAndSet(false, true)) {
            onErrorCallback.invoke(e)
        }
    }

    override fun onSuccess(item: T) {
        if (done.compareAndSet(false, true)) {
            onSuccessCallback.invoke(item)
        }
    }
}

/** Subscribes with two callbacks; the handle returned cancels the subscription. */
fun <T> Single<T>.subscribe(onError: (Throwable) -> Unit = {}, onSuccess: (T) -> Unit = {}): Disposable {
    // The observer itself is returned, so a dispose made before upstream calls onSubscribe still
    // cancels it once the handle arrives.
    val observer = SingleCallbackObserver(onError, onSuccess)
    subscribe(observer)
    return observer
}
