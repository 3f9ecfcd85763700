/*
 * Mirrors the font colour of each emitted book style into an integer produced state.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class HeaderFontColorCollector(
    private val scope: ProduceStateScope<Int>
) : FlowCollector<OReaderBookStyle?> {
    override suspend fun emit(value: OReaderBookStyle?) {
        // Zero is written when the style or its font colour is null.
        scope.value = value?.fontColor ?: 0
    }
}
