/*
 * Shared no-op function object; invoking it only returns Unit.
 */
package org.koin.generated.DefaultKy

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
