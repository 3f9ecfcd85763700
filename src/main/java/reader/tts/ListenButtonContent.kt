/*
 * Draws the content row of the reader's listen button: an optional animated play/pause icon, then
 * an animated label, both centred vertically in the row. The icon animates on isPlaying and the
 * label on the resolved string. Each uses its own AnimatedContent, whose transition spec is kept
 * in the composer's remembered slots. The class is itself the row's composable lambda, so it
 * follows Compose's changed-flag and group protocol.
 */
package reader.tts

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CaseIndexedLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import animation.TransitionSpecLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import ru.calvovel.android.reader.readernew.ui.components.tts.`ComposableSingletons$ReaderListenButtonKt`
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

class ListenButtonContent(
    val hideIcon: Boolean, 
    val isPlaying: Boolean, 
    val labelResId: Int, 
    val colors: LitresReaderColors
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the scope bits empty, the composer compares rowScope with its last
        // value and records 4 if it changed or 2 if it did not.
        if ((changed and 0x06) == 0) {
            dirty = dirty or (if (composer.changed(rowScope)) 4 else 2)
        }
        
        // If the composer declines, the body is skipped and the earlier output is kept through
        // skipToGroupEnd.
        if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 0x01)) {
            if (isTraceInProgress()) {
                traceEventStart(-541919261, dirty, -1, "ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton.<anonymous> (ReaderListenButton.kt:58)")
            }
            
            if (!hideIcon) {
                // Each branch has its own replace-group key, so toggling hideIcon swaps the slot
                // contents instead of reading the other branch's remembered values.
                composer.startReplaceGroup(465429756)
                val modifier = with(rowScope) { Modifier.align(Alignment.CenterVertically) }
                var value = composer.rememberedValue()
                // Composer.Empty means this slot was never filled, so the transition spec object
                // is built once and the same instance is reused on later recompositions.
                if (value === Composer.Empty) {
                    value = CaseIndexedLambda(2)
                    composer.updateRememberedValue(value)
                }
                AnimatedContentKt.AnimatedContent(isPlaying, modifier, value as Function1<*, *>, null, "ReaderListenButtonIcon", null, ComposableLambdaKt.rememberComposableLambda(-1356102975, true, ListenButtonIcon(colors), composer, 54), composer, 1597824, 40)
                composer.endReplaceGroup()
            } else {
                // No icon case
                composer.startReplaceGroup(466242111)
                composer.endReplaceGroup()
            }
            
            // The label animates on the resolved text, not on the resource id, so switching to
            // another id with identical text starts no transition.
            val string = StringResources_androidKt.stringResource(labelResId, composer, 0)
            val modifier2 = with(rowScope) { Modifier.align(Alignment.CenterVertically) }
            var value2 = composer.rememberedValue()
            if (value2 === Composer.Empty) {
                value2 = TransitionSpecLambda(2)
                composer.updateRememberedValue(value2)
            }
            AnimatedContentKt.AnimatedContent(string, modifier2, value2 as Function1<*, *>, null, "ReaderListenButtonLabel", null, `ComposableSingletons$ReaderListenButtonKt`.`lambda$1664950413`, composer, 1597824, 40)
            
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
