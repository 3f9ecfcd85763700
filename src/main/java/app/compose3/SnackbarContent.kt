/*
 * Draws one snackbar from SnackbarData, sized for the device and styled as an error or a normal
 * message. It reads the message from the snackbar's visuals and passes it to LitresSnackbar,
 * wrapping the call in trace events while tracing is on.
 */
package app.compose3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

class SnackbarContent : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(data: SnackbarData) {
        if (isTraceInProgress()) {
            traceEventStart(
                -427497668,
                0,
                -1,
                "ru.calvovel.android.commons.ui.compose.ComposableSingletons\$LitresSnackbarHostKt.lambda\$-427497668.<anonymous> (LitresSnackbarHost.kt:25)"
            )
        }
        val visuals2: SnackbarVisuals = data.visuals
        // On a tablet the snackbar is capped at 360 dp wide, and on other devices it fills the
        // available width.
        val widthIn = if (isTablet(LocalContext.current)) Modifier.widthIn(
            max = 360.dp
        ) else Modifier.fillMaxWidth()
        val message = visuals2.message
        // Visuals of any other type are still accepted. The safe cast yields null, so isError is
        // false and only the message is shown.
        val visual = visuals2 as? LitresSnackbarVisual
        LitresSnackbar(
            message = message,
            modifier = widthIn,
            isError = visual != null && visual.isErrorMsg,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
