/*
 * Defers a call that passes the stored item to the optional callback; a null callback makes it a
 * no-op.
 */
package org.koin.generated.DefaultKy

class ConsumeItemAction(
    private val onConsume: ((ClickAction2) -> Unit)?,
    private val item: ClickAction2
) : () -> Unit {

    override fun invoke() {
        onConsume?.invoke(item)
    }
}
