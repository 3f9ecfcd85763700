/*
 * Holds a current value and republishes each change through a replay-one MutableSubject, so a new
 * observer first receives the latest value. Both setters share one locked update that ignores
 * values equal to the current one.
 */
package ru.rustore.sdk.reactive.subject

import ru.rustore.sdk.reactive.backpressure.BackpressureStrategy
import ru.rustore.sdk.reactive.observable.Observable

public class MutableStateSubject<T>(initialValue: T) : StateSubject<T> {

    private val lock = Any()
    @Volatile
    private var _value: T = initialValue
    override val value get() = _value

    private val subject = MutableSubject<T>(replayCount = 1)

    init {
        subject.emit(initialValue)
    }

    public fun setValue(value: T) {
        updateValue(value)
    }

    public fun emit(item: T) {
        updateValue(item)
    }

    override fun observe(backpressureStrategy: BackpressureStrategy): Observable<T> {
        return subject.observe(backpressureStrategy)
    }

    private fun updateValue(newValue: T) {
        synchronized(lock) {
            // Comparison uses equals, so setting 5 twice emits once; emitting inside the lock
            // keeps replayed and live order matching the value order.
            if (newValue != _value) {
                _value = newValue
                subject.emit(newValue)
            }
        }
    }
}
