/*
 * Passes a producer's success or error calls to one downstream observer, delivering at most one
 * terminal signal, and runs a registered finish block at most once when the emitter terminates or
 * is disposed.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

internal class SingleEmitterImpl<T>(
    private val downstream: SingleObserver<T>
) : SingleEmitter<T>, Disposable {

    private val disposed = AtomicBoolean()
    /**
     * Holds the cleanup block until the first success, error or dispose; getAndSet(null) lets only
     * one caller take and run it, and a block registered after disposal runs at once inside
     * onFinish.
     */
    private val finishBlock = AtomicReference<(() -> Unit)?>(null)

    override fun isDisposed(): Boolean = disposed.get()

    override fun success(value: T) {
        if (disposed.compareAndSet(false, true)) {
            finishBlock.getAndSet(null)?.invoke()
            downstream.onSuccess(value)
        }
    }

    override fun error(error: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            finishBlock.getAndSet(null)?.invoke()
            downstream.onError(error)
        }
    }

    override fun onFinish(block: () -> Unit) {
        finishBlock.set(block)
        if (isDisposed()) {
            finishBlock.getAndSet(null)?.invoke()
        }
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            finishBlock.getAndSet(null)?.invoke()
        }
    }
}
