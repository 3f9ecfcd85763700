package org.koin.generated.DefaultKy

/**
 * Callback that does nothing, for places where an action is required but none applies.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
