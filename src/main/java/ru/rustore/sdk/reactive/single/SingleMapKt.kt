/*
 * Extension entry point that wraps the receiver and mapper in SingleMap.
 */
@file:JvmName("SingleMapKt")

package ru.rustore.sdk.reactive.single

public fun <T, R> Single<T>.map(mapper: (T) -> R): Single<R> {
    return SingleMap(this, mapper)
}
