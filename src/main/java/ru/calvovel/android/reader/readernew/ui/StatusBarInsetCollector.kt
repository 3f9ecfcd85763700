/*
 * Writes into a boolean produced state whether the emitted book style asks for the status bar to
 * be shown.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class StatusBarInsetCollector(
    private val scope: ProduceStateScope<Boolean>
) : FlowCollector<OReaderBookStyle?> {
    override suspend fun emit(value: OReaderBookStyle?) {
        // A null style yields false, and needShowStatusBar is called only on a non-null style.
        scope.value = value != null && value.needShowStatusBar()
    }
}
