/*
 * Draws the seek bar track with the Material 3 slider track, colored from the reader palette: the
 * active part in primary and the rest in light gray.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

@Composable
fun ReaderSeekbarTrack(
    state: SliderState,
    readerColors: LitresReaderColors,
    ) {
    // Tick colors are transparent, so step marks that the slider state may carry stay invisible.
    val colors = SliderDefaults.colors(
        activeTickColor = Color.Transparent,
        inactiveTickColor = Color.Transparent,
        activeTrackColor = readerColors.primary,
        inactiveTrackColor = readerColors.grayLight
    )
    // No stop indicator is drawn and the thumb gap is zero, so the track runs unbroken under the
    // thumb.
    SliderDefaults.Track(
        sliderState = state,
        modifier = Modifier.height(seekbarTrackHeight),
        colors = colors,
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp
    )
}
