/*
 * Pushes the background colour of each emitted book style into a Compose produced state, so a
 * composable follows style changes.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class BackgroundColorCollector(
    private val scope: ProduceStateScope<Color>
) : FlowCollector<OReaderBookStyle?> {
    override suspend fun emit(value: OReaderBookStyle?) {
        // A null style or a null background falls back to white.
        scope.value = value?.background?.let { Color(it) } ?: Color.White
    }
}
