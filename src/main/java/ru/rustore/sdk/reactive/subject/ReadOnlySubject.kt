/*
 * Forwards observe to a wrapped Subject, so holders of the wrapper get observation only and cannot
 * emit.
 */
package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.observable.Observable

internal class ReadOnlySubject<T>(private val source: Subject<T>) : Subject<T> {

    override fun observe(backpressureStrategy: BackpressureStrategy): Observable<T> {
        return source.observe(backpressureStrategy)
    }
}
