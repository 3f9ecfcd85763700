/*
 * Rewrites the upstream error with mapper and passes the subscription and success through
 * unchanged.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.CompositeException
import ru.rustore.sdk.reactive.core.Disposable

class SingleMapError<T>(
    private val upstream: Single<T>,
    private val mapper: (Throwable) -> Throwable
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        upstream.subscribe(object : SingleObserver<T> {
            override fun onSubscribe(d: Disposable) {
                downstream.onSubscribe(d)
            }

            override fun onSuccess(item: T) {
                downstream.onSuccess(item)
            }

            override fun onError(e: Throwable) {
                // If mapper itself throws, downstream gets a CompositeException built from the
                // mapper failure's stack trace text and the original error, so onError is still
                // called once and keeps both causes.
                val mappedError = try {
                    mapper(e)
                } catch (mapperError: Throwable) {
                    CompositeException(
                        mapperError.stackTraceToString(),
                        e
                    )
                }
                downstream.onError(mappedError)
            }
        })
    }
}
