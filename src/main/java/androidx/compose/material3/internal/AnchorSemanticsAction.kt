package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The onLongClick semantics action for the tooltip anchor.
 *
 * This function is used to show the tooltip when the anchor is long clicked.
 *
 * @param `$scope` the coroutine scope for the tooltip
 * @param `$tooltipState` the tooltip state to be used for showing the tooltip
 * @return true
 * @suppress
 */
class AnchorSemanticsAction(
    val `$scope`: CoroutineScope,
    val `$tooltipState`: TooltipState
) : Function0<kotlin.Boolean> {
    /**
     * The result is always true, so the long click counts as handled before the tooltip has
     * actually appeared.
     */
    override fun invoke(): kotlin.Boolean {
        `$scope`.launch {
            `$tooltipState`.show()
        }
        return true
    }
}
