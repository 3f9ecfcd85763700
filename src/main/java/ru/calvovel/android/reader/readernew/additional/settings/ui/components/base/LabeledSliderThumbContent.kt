package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Thumb of the labeled slider: a filled circle in the captured color; the slider state is not
 * read.
 */
internal class LabeledSliderThumbContent(
    private val backgroundColor: Color
): Function3<SliderState, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        sliderState: SliderState,
        composer: Composer,
        changed: Int
    ) {
        // The thumb reads nothing from sliderState, so skipping depends only on the force bit and
        // the recorded slot state.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -495047491,
                    changed,
                    -1,
                    "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.LabeledSlider.<anonymous>.<anonymous> (LabeledSlider.kt:67)"
                )
            }
            // Side length comes from spacing, and CircleShape clips the background to a circle.
            Box(
                modifier = Modifier.size(spacing)
                    .background(backgroundColor, CircleShape)
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
