package xyz.dramenia.ui

/**
 * No-arg lambda that invokes the wrapped `() -> Unit` callback.
 */
internal class InvokeAction(
    private val action: () -> Unit,
) : () -> Unit {
    /**
     * Each call forwards to action, so invoking this twice runs the callback twice.
     */
    override fun invoke() { action.invoke() }
}
