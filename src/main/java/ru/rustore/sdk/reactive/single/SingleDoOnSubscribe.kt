/*
 * Runs an action with the upstream handle before the downstream sees it. If the action throws, the
 * handle is disposed, still delivered through onSubscribe so that the signal order holds, and the
 * exception is sent as an error.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Disposable

internal class SingleDoOnSubscribe<T>(val upstream: Single<T>, val onSubscribe: (Disposable) -> Unit) : Single<T>() {
    override fun subscribe(downstream: SingleObserver<T>) {
        upstream.subscribe(object : SingleObserver<T> {
            override fun onError(e: Throwable) {
                downstream.onError(e)
            }

            override fun onSubscribe(d: Disposable) {
                try {
                    this@SingleDoOnSubscribe.onSubscribe(d)
                } catch (e: Throwable) {
                    d.dispose()
                    downstream.onSubscribe(d)
                    downstream.onError(e)
                    // Returning here keeps the downstream from receiving onSubscribe twice.
                    return
                }
                downstream.onSubscribe(d)
            }

            override fun onSuccess(item: T) {
                downstream.onSuccess(item)
            }
        })
    }
}
