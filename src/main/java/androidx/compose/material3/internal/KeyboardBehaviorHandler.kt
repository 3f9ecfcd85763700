/*
 * Shows the tooltip when its anchor gains focus and dismisses it when focus is lost.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Keyboard behavior action for the tooltip */
class KeyboardBehaviorHandler(
    val `$scope`: CoroutineScope,
    val `$tooltipState`: TooltipState
) : Function1<FocusState, kotlin.Unit> {
    override fun invoke(it: FocusState) {
        // Launched in the given scope so invoke returns at once instead of waiting for show or
        // dismiss.
        `$scope`.launch {
            if (it.isFocused) `$tooltipState`.show() else `$tooltipState`.dismiss()
        }
    }
}
