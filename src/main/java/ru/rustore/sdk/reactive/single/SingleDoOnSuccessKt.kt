/*
 * Adds an action that runs with each value before it reaches the downstream.
 */
package ru.rustore.sdk.reactive.single

fun <T> Single<T>.doOnSuccess(block: (T) -> Unit): Single<T> {
    return SingleDoOnSuccess(this, block)
}
