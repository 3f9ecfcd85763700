/*
 * Copies the show-title flag of each emitted book style into a boolean produced state.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class ShowTitleCollector(
    private val scope: ProduceStateScope<Boolean>
) : FlowCollector<OReaderBookStyle?> {
    override suspend fun emit(value: OReaderBookStyle?) {
        // With no style yet, the title is shown by default.
        scope.value = value?.isShowTitle ?: true
    }
}
