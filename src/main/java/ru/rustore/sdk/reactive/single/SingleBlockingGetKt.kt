package ru.rustore.sdk.reactive.single

import java.util.concurrent.CountDownLatch

/**
 * Blocks the current thread until a result is received.
 * The received value or error is returned as a [Result].
 */
@Throws(InterruptedException::class)
fun <T> Single<T>.blockingGet(): Result<T> {
    // One count is enough because each callback runs at most once, for success or for error.
    val latch = CountDownLatch(1)
    var result: Result<T>? = null
    val disposable = this.subscribe(
        { error ->
            result = Result.failure(error)
            latch.countDown()
        },
        { value ->
            result = Result.success(value)
            latch.countDown()
        },
    )
    try {
        latch.await()
    } finally {
        disposable.dispose()
    }
    // The callback sets result before countDown, and await returns only after that, so result is
    // set here.
    return requireNotNull(result)
}
