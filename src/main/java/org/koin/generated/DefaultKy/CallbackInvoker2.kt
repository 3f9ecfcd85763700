/*
 * Wraps a no-argument callback in a function object that forwards each call to it.
 */
package org.koin.generated.DefaultKy

class CallbackInvoker2(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
