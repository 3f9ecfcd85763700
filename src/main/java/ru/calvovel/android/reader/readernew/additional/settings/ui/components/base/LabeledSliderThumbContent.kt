/*
 * Draws a slider thumb as a filled circle of size spacing in backgroundColor.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class LabeledSliderThumbContent(
    private val backgroundColor: Color
) {

    @Composable
    operator fun invoke(sliderState: SliderState) {
        // size comes before background, so the circle fills exactly that square; sliderState is
        // not read, so the thumb looks the same at every value.
        Box(
            modifier = Modifier.size(spacing)
                .background(backgroundColor, CircleShape)
        )
    }
}
