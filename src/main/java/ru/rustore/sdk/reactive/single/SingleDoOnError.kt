/*
 * Runs an action on upstream errors before forwarding them; success and subscription signals pass
 * straight through.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.CompositeException
import ru.rustore.sdk.reactive.core.Disposable

internal class SingleDoOnError<T>(val upstream: Single<T>, val block: (Throwable) -> Unit) : Single<T>() {
    override fun subscribe(downstream: SingleObserver<T>) {
        upstream.subscribe(object : SingleObserver<T> {
            override fun onError(e: Throwable) {
                // If the block throws X for error E, the downstream gets a CompositeException of
                // X's stack trace text and E instead of E alone.
                val error = runCatching { block(e) }.fold(
                    { e },
                    { CompositeException(it.stackTraceToString(), e) },
                )

                downstream.onError(error)
            }

            override fun onSubscribe(d: Disposable) {
                downstream.onSubscribe(d)
            }

            override fun onSuccess(item: T) {
                downstream.onSuccess(item)
            }
        })
    }
}
