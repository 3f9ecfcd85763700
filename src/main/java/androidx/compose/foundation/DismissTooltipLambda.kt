/*
 * Dismisses a tooltip when invoked: if its state reports it visible, dismissal is launched in the
 * given coroutine scope, so invoke returns without waiting for it.
 */
package androidx.compose.foundation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissTooltipLambda(
    val tooltipState: BasicTooltipState,
    val scope: CoroutineScope
) : Function0<Unit>
{
    override fun invoke() {
        val tooltipState = tooltipState
        // Only a visible tooltip is dismissed
        if (tooltipState.isVisible) {
            scope.launch(
                block = { tooltipState.dismiss() }
            )
        }
    }
}
