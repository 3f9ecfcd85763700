package reader.tts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function4
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The per-label content for the animated button label. Each new string animates in through this
 * lambda.
 */
class ListenButtonLabel : Function4<AnimatedContentScope, String, Composer?, Int, Unit> {
    override fun invoke(animatedContentScope: AnimatedContentScope, animatedLabel: String, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            // The key and source string only label the trace. They don't change what is rendered.
            traceEventStart(1664950413, changed, -1, "ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons\$ReaderListenButtonKt.lambda\$1664950413.<anonymous> (ReaderListenButton.kt:86)")
        }
        // The arguments are positional, with null or 0 meaning default. Only the text,
        // FontWeight.Medium and bodyM are set here.
        TextKt.Text_Nvy7gAk(
            animatedLabel, 
            null, 
            0L, 
            null, 
            0L, 
            null, 
            FontWeight.Medium, 
            null, 
            0L, 
            null, 
            null, 
            0L, 
            0, 
            false, 
            0, 
            0, 
            null, 
            LitresTextStyles.bodyM, 
            composer, 
            ((changed shr 3) and 0xe) or 0x180000, 
            0, 
            131006
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
