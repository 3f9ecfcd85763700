package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.FlowCollector

internal class PaletteColorCollector(val paletteColorState: MutableState<Color>) :
    FlowCollector<Color> {
    /**
     * Writes each emitted color into Compose state, so readers recompose with the new color.
     */
    override suspend fun emit(value: Color) {
        paletteColorState.value = value
    }
}
