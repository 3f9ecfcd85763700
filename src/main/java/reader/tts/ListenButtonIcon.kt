/*
 * Renders the play/pause glyph that the listen button's AnimatedContent shows for each isPlaying
 * state, tinted with the reader colour background_0d7_KjU. It has no skip check of its own, so it
 * runs every time it is invoked.
 */
package reader.tts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.VectorResources_androidKt
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function4
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

class ListenButtonIcon(val colors: LitresReaderColors) : Function4<AnimatedContentScope, Boolean, Composer?, Int, Unit> {
    override fun invoke(animatedContentScope: AnimatedContentScope, isPlaying: Boolean, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1356102975, changed, -1, "ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton.<anonymous>.<anonymous> (ReaderListenButton.kt:65)")
        }
        
        // True selects the pause drawable and false selects the play drawable.
        val icon = VectorResources_androidKt.vectorResource(
            ImageVector.Companion, 
            if (isPlaying) R.drawable.ic_reader_tts_pause else R.drawable.ic_reader_tts_play, 
            composer, 
            6
        )
        
        // No content description is passed, so accessibility services get no text from the icon
        // itself. The padding sits outside the size, so the glyph is 20 by 20 dp with 4 dp of end
        // space, 24 dp wide in total.
        IconKt.Icon_ww6aTOc(
            icon, 
            null, 
            Modifier.padding(end = 4.dp).size(20.dp), 
            colors.background_0d7_KjU, 
            composer, 
            432, 
            0
        )
        
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
