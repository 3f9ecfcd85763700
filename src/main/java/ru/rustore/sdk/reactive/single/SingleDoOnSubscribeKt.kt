/*
 * Adds an action that receives the handle when subscription starts.
 */
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Disposable

fun <T> Single<T>.doOnSubscribe(block: (Disposable) -> Unit): Single<T> {
    return SingleDoOnSubscribe(this, block)
}
