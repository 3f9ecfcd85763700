/*
 * Maps each StoryImage to a Color. PaletteColorCollector builds a Palette from a ready image's
 * bitmap and passes getTextColorForBackground's result downstream, for example to
 * PaletteColorStateCollector, which writes it into a MutableState.
 */
package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette
import kotlinx.coroutines.flow.FlowCollector

class PaletteColorCollector(private val collector: FlowCollector<Color>) : FlowCollector<StoryImage> {
    override suspend fun emit(value: StoryImage) {
        val targetBitmap = value.asReadyOrNull()?.bitmap
        // With no bitmap the palette stays null, yet a color is still emitted for that image.
        val palette = targetBitmap?.let { Palette.from(it).generate() }
        collector.emit(getTextColorForBackground(palette))
    }
}

internal class PaletteColorStateCollector(val paletteColorState: MutableState<Color>) :
    FlowCollector<Color> {
    override suspend fun emit(value: Color) {
        paletteColorState.value = value
    }
}
