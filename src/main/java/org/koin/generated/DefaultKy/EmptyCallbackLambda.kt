package org.koin.generated.DefaultKy

/**
 * Shared callback that does nothing when invoked.
 */
object EmptyCallbackLambda : () -> Unit {
    override fun invoke() {}
}
