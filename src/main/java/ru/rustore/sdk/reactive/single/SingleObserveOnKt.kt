/*
 * Extension entry point that wraps the receiver in SingleObserveOn with the given dispatcher.
 */
@file:JvmName("SingleObserveOnKt")

package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Dispatcher

public fun <T> Single<T>.observeOn(dispatcher: Dispatcher): Single<T> {
    return SingleObserveOn(this, dispatcher)
}
