/*
 * Replaces an upstream error with the value that mapper computes from it.
 */
package ru.rustore.sdk.reactive.single

fun <T> Single<T>.onErrorReturn(mapper: (Throwable) -> T): Single<T> = SingleOnErrorReturn(
    upstream = this,
    mapper = mapper
)
