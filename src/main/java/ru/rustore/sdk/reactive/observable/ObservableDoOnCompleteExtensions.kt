@file:JvmName("ObservableDoOnCompleteKt")

package ru.rustore.sdk.reactive.observable

/**
 * Subscribes to current [Observable]. Whenever it emits `onComplete` event, [block] will be
 * invoked in the same thread
 *
 * @param block function, that runs inside upstream `onComplete`
 *
 * @return [Observable] with same generic type, that wraps current [Observable]
 * and adds `onComplete` event handler. Downstream `onComplete` will be called after
 * upstream `onComplete` and [block] invocation. If [block] threw any exception - there will be
 * downstream `onError` with this exception instead of `onComplete` event
 */
public fun <T> Observable<T>.doOnComplete(block: () -> Unit): Observable<T> =
    ObservableDoOnComplete(this, block)
