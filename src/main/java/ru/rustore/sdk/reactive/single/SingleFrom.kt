/*
 * Runs source on each subscribe and delivers its return value as success or its thrown exception
 * as error.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.SimpleDisposable

public class SingleFrom<T>(
    private val source: () -> T
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        val disposable = SimpleDisposable()
        // Handing out the disposable first lets the observer cancel before source runs; it is
        // checked again before each delivery.
        downstream.onSubscribe(disposable)

        if (!disposable.isDisposed()) {
            val result = runCatching { source() }
            if (result.isSuccess && !disposable.isDisposed()) {
                downstream.onSuccess(result.getOrThrow())
            }
            result.exceptionOrNull()?.let { error ->
                if (!disposable.isDisposed()) {
                    downstream.onError(error)
                }
            }
        }
    }
}
