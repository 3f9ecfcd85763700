// Stand-in for the RuStore reactive SDK's Single, SingleObserver and AtomicReference.update (the SDK is served by
// no registry; its operators, Single.create and the callback subscribe are in the tree).
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

interface SingleObserver<T> {
    fun onSubscribe(d: Disposable)

    fun onSuccess(item: T)

    fun onError(e: Throwable)
}

abstract class Single<T> {
    abstract fun subscribe(downstream: SingleObserver<T>)

    companion object
}

/** Sets the value from [block] only while the reference still holds [expected]. */
internal inline fun <T> AtomicReference<T>.update(expected: T, block: () -> T) {
    compareAndSet(expected, block())
}
