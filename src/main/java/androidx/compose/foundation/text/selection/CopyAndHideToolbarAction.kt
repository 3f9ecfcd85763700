package androidx.compose.foundation.text.selection

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class CopyAndHideToolbarAction(@JvmField val manager: TextFieldSelectionManager) : Function0<Unit> {
    override fun invoke() {
        // UNDISPATCHED runs copy up to its first suspension before hideSelectionToolbar, so the
        // copy starts while the selection is still shown.
        manager.coroutineScope?.launch(start = CoroutineStart.UNDISPATCHED) {
            manager.copy()
        }
        manager.hideSelectionToolbar()
    }
}
