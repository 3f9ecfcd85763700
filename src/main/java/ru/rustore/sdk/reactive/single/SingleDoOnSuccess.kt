/*
 * Runs an action on each success before forwarding the value; errors and subscription signals pass
 * unchanged.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Disposable

internal class SingleDoOnSuccess<T>(val upstream: Single<T>, val block: (T) -> Unit) : Single<T>() {
    override fun subscribe(downstream: SingleObserver<T>) {
        upstream.subscribe(object : SingleObserver<T> {
            override fun onError(e: Throwable) {
                downstream.onError(e)
            }

            override fun onSubscribe(d: Disposable) {
                downstream.onSubscribe(d)
            }

            override fun onSuccess(item: T) {
                // If the action throws, the downstream gets that exception as an error and never
                // sees the value.
                try {
                    block(item)
                } catch (e: Throwable) {
                    downstream.onError(e)
                    return
                }
                downstream.onSuccess(item)
            }
        })
    }
}
