/*
 * Adds an action that runs on each error before it reaches the downstream.
 */
package ru.rustore.sdk.reactive.single

fun <T> Single<T>.doOnError(block: (Throwable) -> Unit): Single<T> {
    return SingleDoOnError(this, block)
}
