package ru.rustore.sdk.reactive.single

import java.util.concurrent.TimeUnit

import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.core.Dispatchers

/**
 * Adds a timeout, such as delay 3 with TimeUnit.SECONDS; the timer runs on Dispatchers.io unless
 * another dispatcher is passed.
 */
fun <T> Single<T>.timeout(
    delay: Long,
    timeUnit: TimeUnit,
    dispatcher: Dispatcher = Dispatchers.io
): Single<T> = SingleTimeout(
    upstream = this,
    timeout = delay,
    timeUnit = timeUnit,
    dispatcher = dispatcher
)
