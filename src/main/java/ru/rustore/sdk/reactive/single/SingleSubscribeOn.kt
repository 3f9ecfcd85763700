/*
 * Hands the call to upstream.subscribe to dispatcher.execute, so subscribing, and any work
 * upstream does synchronously then, runs wherever the dispatcher runs it.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Dispatcher

internal class SingleSubscribeOn<T>(
    private val upstream: Single<T>,
    private val dispatcher: Dispatcher
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        dispatcher.execute {
            upstream.subscribe(downstream)
        }
    }
}
