/*
 * Renders the bottom-bar slider track 4 dp high with the shared slider colors, tagged for UI
 * tests.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionNaming")
@Composable
internal fun SliderTrackContent(
    state: SliderState,
) {
    // A null stop indicator draws no end dot. A zero gap lets the track run straight into the
    // thumb with no space around it.
    SliderDefaults.Track(
        sliderState = state,
        modifier =
            Modifier
                .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_TRACK_TAG")
                .height(4.dp),
        colors = sliderColors(),
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
    )
}
