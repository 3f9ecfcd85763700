/*
 * A shared singleton callback that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

object EmptyUnitLambda2 : () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
