/*
 * Transforms the upstream success value with mapper; the subscription handle and upstream errors
 * pass straight through unchanged.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Disposable

class SingleMap<T, R>(
    private val upstream: Single<T>,
    private val mapper: (T) -> R
) : Single<R>() {

    override fun subscribe(downstream: SingleObserver<R>) {
        upstream.subscribe(object : SingleObserver<T> {
            override fun onSubscribe(d: Disposable) {
                downstream.onSubscribe(d)
            }

            override fun onSuccess(item: T) {
                // A throwing mapper becomes an onError call, so each upstream success yields one
                // downstream terminal signal.
                runCatching { mapper(item) }
                    .onSuccess { downstream.onSuccess(it) }
                    .onFailure { downstream.onError(it) }
            }

            override fun onError(e: Throwable) {
                downstream.onError(e)
            }
        })
    }
}
