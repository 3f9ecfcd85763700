/*
 * Lets a Kotlin `() -> Unit` serve as an RxJava `Action`.
 */
package rx.adapters

import io.reactivex.rxjava3.functions.Action

internal class FunctionActionAdapter(private val callback: () -> Unit) : Action {
    override fun run() {
        callback()
    }
}
