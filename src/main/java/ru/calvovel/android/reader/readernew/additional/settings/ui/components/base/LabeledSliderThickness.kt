package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Track heights of [LabeledSlider]: the settings sliders use the small one, the brightness slider
 * the medium one.
 */
enum class LabeledSliderThickness(val dp: Dp) {
    SMALL(4.dp),
    MEDIUM(8.dp),
}
