/*
 * Wraps a StateSubject and forwards value and observe to it, so holders of the wrapper cannot
 * reach the source's setters.
 */
package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.observable.Observable

internal class ReadOnlyStateSubject<T>(private val source: StateSubject<T>) : StateSubject<T> {
    override val value: T get() = source.value

    override fun observe(backpressureStrategy: BackpressureStrategy): Observable<T> {
        return source.observe(backpressureStrategy)
    }
}
