/*
 * Each call returns a new read-only wrapper over the same source, so reads and observers share its
 * state.
 */
package ru.rustore.sdk.reactive.subject

public fun <T> MutableStateSubject<T>.asSubject(): Subject<T> {
    return ReadOnlySubject(this)
}

public fun <T> MutableStateSubject<T>.asStateSubject(): StateSubject<T> {
    return ReadOnlyStateSubject(this)
}

public fun <T> MutableSubject<T>.asSubject(): Subject<T> {
    return ReadOnlySubject(this)
}
