package androidx.compose.foundation.text.selection

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class CutAndHideToolbarAction(@JvmField val manager: TextFieldSelectionManager): Function0<Unit> {
    override fun invoke() {
        // UNDISPATCHED starts cut immediately, before the toolbar is hidden on the next line; with
        // a null scope only the hide happens.
        manager.coroutineScope?.launch(start = CoroutineStart.UNDISPATCHED) {
            manager.cut()
        }
        manager.hideSelectionToolbar()
    }
}
