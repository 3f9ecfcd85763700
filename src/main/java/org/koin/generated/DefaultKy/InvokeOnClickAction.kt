/*
 * A no-argument function that calls onConfirm with the stored block and action, and does nothing
 * when onConfirm is null.
 */
package org.koin.generated.DefaultKy

class InvokeOnClickAction(
    val onConfirm: ((ItemDataButtonBlock, ClickAction2) -> Unit)?,
    val target: ItemDataButtonBlock,
    val payload: ClickAction2,
) : Function0<Unit> {
    override fun invoke() {
        onConfirm?.invoke(target, payload)
    }
}
