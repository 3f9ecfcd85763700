/*
 * Passes each emitted map of page offsets to the selection controller, keeping its page positions
 * in step with the flow.
 */
package ru.calvovel.android.reader.readernew.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController

class PageOffsetsCollector(
    private val controller: NewSelectionController
) : FlowCollector<Map<Int, Int>> {
    override suspend fun emit(value: Map<Int, Int>) {
        controller.syncPageOffsets(value)
    }
}
