/*
 * Wraps a no-argument action as a function object that forwards every invocation to it.
 */
package org.koin.generated.DefaultKy

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
