package androidx.compose.material

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Open bottom sheet for modal bottom sheet in half expanded state.
 */
class ModalBottomSheetHalfExpandAction(
    val state: ModalBottomSheetState,
    val scope: CoroutineScope
) : () -> Boolean {
    override fun invoke(): Boolean {
        // If the state vetoes HalfExpanded, nothing is launched, but true is still returned.
        if (state.anchoredDraggableState.confirmValueChange(ModalBottomSheetValue.HalfExpanded)) {
            scope.launch { state.halfExpand() }
        }
        return true
    }
}
