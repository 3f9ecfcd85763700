package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.height
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.uikit.color.LitresReaderColors

/**
 * Track of the labeled slider; unlike the thumb it reads sliderState, so its changes are tracked.
 */
internal class LabeledSliderTrackContent(
    private val readerColors: LitresReaderColors,
    private val disabledThumbColor: Color,
    private val thickness: LabeledSliderThickness
): Function3<SliderState, Composer, Int, Unit> {

    @Composable
    override fun invoke(sliderState: SliderState, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gave no stability info, bit 8 picks the check: changed compares by
        // equality, changedInstance compares by identity.
        if (dirty and 6 == 0) {
            val stateChanged = if (dirty and 8 == 0) {
                composer.changed(sliderState)
            } else {
                composer.changedInstance(sliderState)
            }
            dirty = dirty or (if (stateChanged) 4 else 2)
        }

        // 0x13 adds the state slot to the force bit; 18 means the state is known unchanged, so the
        // track may skip.
        if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    602270398,
                    dirty, -1,
                    "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.LabeledSlider.<anonymous>.<anonymous> (LabeledSlider.kt:74)"
                )
            }

            // Ticks are transparent, so only the active and inactive track colors show; the active
            // part takes the disabled thumb color.
            val colors = SliderDefaults.colors(
                activeTrackColor = disabledThumbColor,
                activeTickColor = Color.Transparent,
                inactiveTrackColor = readerColors.grayLight,
                inactiveTickColor = Color.Transparent,
            )

            // Passing null for the stop indicator and a zero gap leaves the track unbroken under
            // the thumb.
            SliderDefaults.Track(
                sliderState = sliderState,
                modifier = Modifier.height(thickness.dp),
                colors = colors,
                drawStopIndicator = null,
                thumbTrackGapSize = 0.dp
            )

            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
