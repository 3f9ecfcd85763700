/*
 * Declares the observe-only contracts; observe defaults to a BufferDropLast strategy of size 128
 * when no strategy is given.
 */
package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.observable.Observable

public interface Subject<T> {

    public fun observe(backpressureStrategy: BackpressureStrategy = BackpressureStrategy.BufferDropLast(128)): Observable<T>
}

/** A subject that always holds a current [value]. */
public interface StateSubject<T> : Subject<T> {
    public val value: T
}
