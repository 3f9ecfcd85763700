package ru.rustore.sdk.reactive.observable

/**
 * Returns Observable, emitting distinct (consecutively unique) elements from underlying stream
 */
fun <T> Observable<T>.distinctUntilChange(): Observable<T> {
    // Uses ==, so two consecutive nulls count as equal and the second is dropped.
    return DistinctUntilChangeObservable(this, equals = { t1, t2 -> t1 == t2 })
}

/**
 * comparator returning true marks consecutive elements as equal. The later one is skipped.
 */
fun <T> Observable<T>.distinctUntilChangeBy(comparator: (T, T) -> Boolean): Observable<T> {
    return DistinctUntilChangeObservable(this, equals = comparator)
}
