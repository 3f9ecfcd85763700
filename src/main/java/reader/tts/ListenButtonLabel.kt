/*
 * Draws one label string inside an AnimatedContent transition. The string arrives as that
 * transition's target state, so during a change the outgoing and incoming texts can both be on
 * screen at once.
 */
package reader.tts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class ListenButtonLabel : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, animatedLabel: String) {
        // The changed flags are reported as 0 and nothing is checked for skipping, so the text is
        // recomposed every time the lambda is invoked.
        if (isTraceInProgress()) {
            traceEventStart(1664950413, 0, -1, "ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons\$ReaderListenButtonKt.lambda\$1664950413.<anonymous> (ReaderListenButton.kt:86)")
        }
        // Only the text, FontWeight.Medium and bodyM are set here; the rest keep their defaults.
        Text(
            text = animatedLabel,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyM,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
