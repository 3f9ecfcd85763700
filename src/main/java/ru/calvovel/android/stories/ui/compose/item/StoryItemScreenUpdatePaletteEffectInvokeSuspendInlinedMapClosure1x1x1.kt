/*
 * Exposes a Flow of Color that, on each collect, collects the StoryImage source through
 * PaletteColorCollector, giving one color per emitted image.
 */
package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.ui.graphics.Color

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryItemScreenUpdatePaletteEffectInvokeSuspendInlinedMapClosure1x1x1(private val source: Flow<StoryImage>) : Flow<Color> {
    override suspend fun collect(collector: FlowCollector<Color>) {
        source.collect(PaletteColorCollector(collector))
    }
}
