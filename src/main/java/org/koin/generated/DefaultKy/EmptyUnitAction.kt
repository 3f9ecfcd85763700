/*
 * A single shared no-op for any place that needs a () -> Unit.
 */
package org.koin.generated.DefaultKy

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
