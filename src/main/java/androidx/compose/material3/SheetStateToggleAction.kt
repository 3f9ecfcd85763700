package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateToggleAction(
    val sheetState: SheetState,
    val onHidden: () -> Unit,
    val coroutineScope: CoroutineScope
) : () -> Unit {
    /**
     * Expanded calls onHidden. A partially expanded sheet is expanded; any other value shows it.
     * Both animations run in a coroutine.
     */
    override fun invoke() {
        when (sheetState.currentValue) {
            SheetValue.Expanded -> {
                onHidden()
            }
            SheetValue.PartiallyExpanded -> {
                coroutineScope.launch { sheetState.expand() }
            }
            else -> {
                coroutineScope.launch { sheetState.show() }
            }
        }
    }
}
