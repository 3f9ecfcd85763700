/*
 * Draws the Material3 slider track in reader colors: the filled part in disabledThumbColor and the
 * rest in readerColors.grayLight, at the height given by thickness.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.height
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.uikit.color.LitresReaderColors

internal class LabeledSliderTrackContent(
    private val readerColors: LitresReaderColors,
    private val disabledThumbColor: Color,
    private val thickness: LabeledSliderThickness
) {

    @Composable
    operator fun invoke(sliderState: SliderState) {
        // Both tick colors are transparent, so step marks stay invisible on either part of the
        // track.
        val colors = SliderDefaults.colors(
            activeTrackColor = disabledThumbColor,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = readerColors.grayLight,
            inactiveTickColor = Color.Transparent,
        )

        // With no stop indicator and a zero thumb gap, the track runs unbroken right up to the
        // thumb.
        SliderDefaults.Track(
            sliderState = sliderState,
            modifier = Modifier.height(thickness.dp),
            colors = colors,
            drawStopIndicator = null,
            thumbTrackGapSize = 0.dp
        )
    }
}
