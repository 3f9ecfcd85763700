package app.compose3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

class SnackbarContent : Function3<SnackbarData, Composer, Int, Unit> {
    override fun invoke(data: SnackbarData, composer: Composer, changed: Int) {
        var intValue = changed
        // When the low bits say nothing is known about data, ask the composer whether it changed:
        // 4 marks changed, 2 marks unchanged.
        if ((intValue and 6) == 0) {
            intValue = intValue or (if (composer.changed(data)) 4 else 2)
        }
        // Masks 0x13 against 18: unchanged data with no forced run lets the composer skip the
        // whole body.
        if (!composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -427497668,
                intValue,
                -1,
                "ru.calvovel.android.commons.ui.compose.ComposableSingletons\$LitresSnackbarHostKt.lambda\$-427497668.<anonymous> (LitresSnackbarHost.kt:25)"
            )
        }
        val visuals2: SnackbarVisuals = data.visuals
        // Tablets get a snackbar capped at 360 dp; other devices stretch it across the full width.
        val widthIn = if (isTablet(composer.consume(LocalContext))) Modifier.widthIn(
            max = 360.dp
        ) else Modifier.fillMaxWidth()
        val message = visuals2.message
        // Only a LitresSnackbarVisual carries the error flag; any other visuals are shown as
        // non-error.
        val visual = visuals2 as? LitresSnackbarVisual
        LitresSnackbar(
            message, widthIn, null, visual != null && visual.isErrorMsg, 0L,
            null, composer, 0, 52
        )
        // Closes the trace section only when tracing is active, pairing the start call above.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
