/*
 * Wraps a no-argument action; invoking this object just calls it.
 */
package org.koin.generated.DefaultKy

class InvokeActionLambda(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
