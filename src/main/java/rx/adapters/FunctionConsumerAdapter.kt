/*
 * Lets a Kotlin `(T) -> Unit` serve as an RxJava `Consumer`.
 */
package rx.adapters

import io.reactivex.rxjava3.functions.Consumer

internal class FunctionConsumerAdapter<T : Any>(private val consumer: ((T) -> Unit)) : Consumer<T> {
    override fun accept(t: T) {
        consumer(t)
    }
}
