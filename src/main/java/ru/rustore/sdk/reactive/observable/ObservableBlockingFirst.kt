package ru.rustore.sdk.reactive.observable

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subscribes to current [Observable] and waits in current thread for the first value emitted by [Observable].
 * The result is a failure if [Observable] emitted an error or completed before any value was emitted
 *
 * @return [Result] with first [T] value of current [Observable]
 */
fun <T> Observable<T>.blockingFirst(): Result<T> {
    // One flag for all three callbacks, so only the first event (value, error or completion) sets
    // the result and releases the latch. Later events are ignored.
    val valueReceived = AtomicBoolean(false)
    var result: Result<T>? = null
    val latch = CountDownLatch(1)
    val disposable = subscribe(
        onError = { error ->
            if (valueReceived.compareAndSet(false, true)) {
                result = Result.failure(error)
                latch.countDown()
            }
        },
        onComplete = {
            if (valueReceived.compareAndSet(false, true)) {
                result = Result.failure(
                    IllegalStateException(
                        "onComplete() called before value was received in blockingFirst()"
                    )
                )
                latch.countDown()
            }
        },
        onNext = { value ->
            if (valueReceived.compareAndSet(false, true)) {
                result = Result.success(value)
                latch.countDown()
            }
        }
    )
    try {
        // countDown happens-before await returns, so the result written in a callback is visible
        // after this line.
        latch.await()
    } finally {
        // Stops further upstream delivery once the first event is taken. It also runs if await is
        // interrupted.
        disposable.dispose()
    }
    return requireNotNull(result)
}
