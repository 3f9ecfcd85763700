/*
 * Delays each success by scheduling its emission on a dispatcher, and cancels the scheduled task
 * if the subscription is disposed before it fires.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.TimeUnit
import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.core.Disposable

/**
 * Delays emitted value by [delayMillis].
 *
 * The delayed value is emitted on [dispatcher].
 */
fun <T> Single<T>.delay(
    delayMillis: Long,
    dispatcher: Dispatcher = Dispatchers.io,
): Single<T> = flatMap { value ->
    var delayedTaskDisposable: Disposable? = null

    // The task handle is held outside the lambda so the dispose hook can cancel it; it is still
    // null if disposal comes before scheduling.
    Single.create<T> { emitter ->
        delayedTaskDisposable = dispatcher.executeDelayed(delayMillis, TimeUnit.MILLISECONDS) {
            emitter.success(value)
        }
    }.doOnDispose {
        delayedTaskDisposable?.dispose()
    }
}
