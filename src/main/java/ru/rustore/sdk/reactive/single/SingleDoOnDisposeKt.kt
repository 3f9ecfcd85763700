package ru.rustore.sdk.reactive.single

/**
 * Modifies the source Single so that it invokes the action
 * when the downstream disposes the [Disposable] provided via [SingleObserver.onSubscribe].
 *
 * After [SingleObserver.onSuccess] or [SingleObserver.onError] the action is no longer invoked.
 *
 * @param block the action to invoke when the downstream disposes the sequence
 */
fun <T> Single<T>.doOnDispose(block: () -> Unit): Single<T> {
    // Each subscribe builds a fresh wrapper, so the action runs at most once per subscription.
    return SingleDoOnDispose(this, block)
}
