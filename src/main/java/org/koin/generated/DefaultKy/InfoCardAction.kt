/*
 * Zero-argument callback that passes the stored card and click action to an optional handler.
 */
package org.koin.generated.DefaultKy

class InfoCardAction(
    private val action: ((ElkColors, ClickAction2) -> Unit)?,
    private val card: ElkColors,
    private val clickAction: ClickAction2
) : () -> Unit {
    override fun invoke() {
        action?.invoke(card, clickAction)
    }
}
