/*
 * Fails a Single with TimeoutException when upstream gives no result within the given delay. The
 * inner observer keeps both the upstream handle and a delayed task scheduled on the dispatcher.
 * Its done flag decides which of success, error, timeout or dispose wins, and the winner cancels
 * the timer. Downstream receives the inner observer as its handle, so disposing it cancels both
 * upstream and the timer.
 */
package ru.rustore.sdk.reactive.single

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.core.Dispatcher

internal class SingleTimeout<T>(
    private val upstream: Single<T>,
    private val timeout: Long,
    private val timeUnit: TimeUnit,
    private val dispatcher: Dispatcher
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        upstream.subscribe(object : SingleObserver<T>, Disposable {

            private val done = AtomicBoolean()
            private val upstreamDisposable = AtomicReference<Disposable?>(null)
            private val timeoutDisposable = AtomicReference<Disposable?>(null)

            override fun dispose() {
                if (done.compareAndSet(false, true)) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                    timeoutDisposable.getAndSet(null)?.dispose()
                }
            }

            override fun isDisposed(): Boolean = done.get()

            override fun onSubscribe(d: Disposable) {
                upstreamDisposable.update(null) {
                    d
                }
                // If done is already set here, the handle is disposed immediately and no timer is
                // started.
                if (isDisposed()) {
                    upstreamDisposable.getAndSet(null)?.dispose()
                    timeoutDisposable.getAndSet(null)?.dispose()
                } else {
                    // getAndSet disposes any timer stored before, so a repeated onSubscribe leaves
                    // only one pending timer.
                    timeoutDisposable.getAndSet(
                        dispatcher.executeDelayed(
                            delay = timeout,
                            timeUnit = timeUnit
                        ) {
                            // On expiry, upstream is cancelled first. The error then goes through
                            // onError, so done still decides the race: if upstream succeeded just
                            // before, the timeout is dropped. With 5 and SECONDS the message reads
                            // "No value after timeout 5 SECONDS".
                            upstreamDisposable.getAndSet(null)?.dispose()
                            val e = TimeoutException(
                                "No value after timeout $timeout $timeUnit"
                            )
                            onError(e)
                        }
                    )?.dispose()
                }
                // Downstream gets this wrapper only after the timer is scheduled.
                downstream.onSubscribe(this)
            }

            override fun onError(e: Throwable) {
                if (done.compareAndSet(false, true)) {
                    // Cancels the pending timer so no TimeoutException follows a real error.
                    timeoutDisposable.getAndSet(null)?.dispose()
                    downstream.onError(e)
                }
            }

            override fun onSuccess(item: T) {
                if (done.compareAndSet(false, true)) {
                    timeoutDisposable.getAndSet(null)?.dispose()
                    downstream.onSuccess(item)
                }
            }
        })
    }
}
