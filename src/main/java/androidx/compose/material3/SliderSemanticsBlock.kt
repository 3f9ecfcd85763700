package androidx.compose.material3

import androidx.compose.foundation.draganddrop.h_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription

class SliderSemanticsBlock(
    @JvmField val b: SliderState,
    @JvmField val a: Boolean,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Only the disabled flag depends on a. The state description and progress action are
        // always set, even when disabled.
        if (!a) {
            p1.disabled()
        }
        p1.stateDescription = c(b.value)
        p1.setProgress(
            label = null,
            action = h_2(b, 3),
        )
    }
}
