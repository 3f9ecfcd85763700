/*
 * Draws a fixed 72 dp spacer as a lazy list item and skips that work on recomposition when its
 * inputs are unchanged. ComposableSingletonsSolnoVioDataLayoutKt wraps one instance of it.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE_2

class BottomSpacerItem: Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItem: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller left the scope's change bits (mask 6) unset, the composer is asked
        // directly, and the result is recorded as 4 for changed or 2 for same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(lazyItem)) 4 else 2
        }
        // Example: an incoming 16 with an unchanged scope gives dirty 18, so the body is skipped
        // unless the force bit is set. An incoming 0 gives 2, which never equals 18, so the spacer
        // is drawn.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    982723998,
                    dirty,
                    -1,
                    "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioDataLayoutKt.lambda\$982723998.<anonymous> (SolnoVioDataLayout.kt:121)"
                )
            }
            LitresSpacer_ziNgDLE_2(
                lazyItem,
                72.dp,
                composer,
                dirty and 14 or 48,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
