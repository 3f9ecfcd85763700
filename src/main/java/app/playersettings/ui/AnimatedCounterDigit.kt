/*
 * Draws one character of an animated counter as text, using the secondary content color from the
 * current Material scheme and the bodyL text style. When Compose tracing is active, the drawing is
 * wrapped in trace events.
 */
package app.playersettings.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class AnimatedCounterDigit : @Composable (AnimatedContentScope, Char) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        char: Char,
    ) {
        // The start and end of the trace use the same check, so a trace that starts here is always
        // closed after the text is drawn.
        if (isTraceInProgress()) {
            traceEventStart(
                -1319500349,
                0,
                -1,
                "ru.calvovel.android.playersettings.ui.utils.ComposableSingletons\$AnimatedCounterKt.lambda\$-1319500349.<anonymous> (AnimatedCounter.kt:47)",
            )
        }
        // The character becomes a one-character string, so each call shows exactly one glyph.
        Text(
            text = char.toString(),
            color = MaterialTheme.colorScheme.getContentOnSecondary(),
            style = LitresTextStyles.bodyL,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
