/*
 * A shared no-argument callback that does nothing, for places that need a () -> Unit.
 */
package org.koin.generated.DefaultKy

object EmptyUnitLambda3 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}
