package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.observable.Observable

/**
 * Views a Single as an Observable that emits its one value and then completes.
 */
fun <T> Single<T>.toObservable(): Observable<T> = SingleToObservable(this)
