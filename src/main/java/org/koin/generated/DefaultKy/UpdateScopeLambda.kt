/*
 * Function object that passes its stored ELKHotKey and ClickAction2 to an optional callback.
 */
package org.koin.generated.DefaultKy

internal class UpdateScopeLambda(
    private val operation: ((ELKHotKey, ClickAction2) -> Unit)?,
    private val reference: ELKHotKey,
    private val action: ClickAction2
) : () -> Unit {
    override fun invoke() {
        // When operation is null, invoking does nothing.
        operation?.invoke(reference, action)
    }
}
