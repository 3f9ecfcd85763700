package androidx.compose.foundation.text.selection

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class PasteAndHideToolbarAction(@JvmField val manager: TextFieldSelectionManager) : Function0<Unit> {
    override fun invoke() {
        // UNDISPATCHED starts paste right away, ahead of hiding the toolbar; a null coroutineScope
        // skips the paste but still hides it.
        manager.coroutineScope?.launch(start = CoroutineStart.UNDISPATCHED) {
            manager.paste()
        }
        manager.hideSelectionToolbar()
    }
}
