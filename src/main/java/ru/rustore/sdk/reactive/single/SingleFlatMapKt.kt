/*
 * Extension entry point that wraps the receiver and mapper in SingleFlatMap.
 */
@file:JvmName("SingleFlatMapKt")

package ru.rustore.sdk.reactive.single

public fun <T, R> Single<T>.flatMap(mapper: (T) -> Single<R>): Single<R> {
    return SingleFlatMap(this, mapper)
}
