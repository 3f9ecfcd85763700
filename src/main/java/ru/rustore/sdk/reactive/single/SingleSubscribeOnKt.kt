/*
 * Returns a Single whose upstream subscription runs through the given dispatcher.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Dispatcher

fun <T> Single<T>.subscribeOn(dispatcher: Dispatcher): Single<T> = SingleSubscribeOn(
    upstream = this,
    dispatcher = dispatcher
)
