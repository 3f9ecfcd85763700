package androidx.compose.foundation.text.selection

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ClipboardSetTextFunction(
    @JvmField val a: CoroutineScope,
    @JvmField val b: Clipboard,
) : Function1<AnnotatedString, Unit> {
    override fun invoke(text: AnnotatedString) {
        // UNDISPATCHED starts on the caller's thread, so setting the clip entry begins before
        // invoke returns.
        a.launch(start = CoroutineStart.UNDISPATCHED) {
            b.setClipEntry(ClipEntry(ClipData.newPlainText(null, text)))
        }
    }
}
