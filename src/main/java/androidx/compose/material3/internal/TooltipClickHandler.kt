package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda function that handles a dismiss request of a tooltip. Without a callback, if the
 * tooltip is visible, this function dismisses the tooltip and sets the `visibility` state to false.
 *
 * @param $onClick An optional callback function to be invoked instead of the default handling.
 * @param $tooltipState The state of the tooltip.
 * @param $scope The coroutine scope for the tooltip.
 * @param $visibility A mutable state that holds a boolean value representing the visibility of the tooltip.
 *
 * @return Unit
 * @suppress
 */
class TooltipClickHandler(
    val `$onClick`: kotlin.Function0<kotlin.Unit>?,
    val `$tooltipState`: TooltipState,
    val `$scope`: CoroutineScope,
    val `$visibility`: MutableState<kotlin.Boolean>
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // A non-null onClick replaces the default dismiss. Because of the elvis operator, the
        // default also runs when onClick returns null, but a Unit-returning callback never does.
        `$onClick`?.invoke() ?: run {
            if (`$tooltipState`.isVisible) {
                // The dismiss runs asynchronously, while visibility is set to false at once, so
                // the state can read hidden before the tooltip has finished dismissing.
                `$scope`.launch {
                    `$tooltipState`.dismiss()
                }
                `$visibility`.value = false
            }
        }
    }
}
