/*
 * Extension entry point that wraps the receiver and mapper in SingleMapError.
 */
@file:JvmName("SingleMapErrorKt")

package ru.rustore.sdk.reactive.single

fun <T> Single<T>.mapError(mapper: (Throwable) -> Throwable): Single<T> {
    return SingleMapError(this, mapper)
}
