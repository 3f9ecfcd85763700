package ru.calvovel.android.reader.readernew.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController

/**
 * Hands every emitted offsets map to the selection controller, including empty maps.
 */
class PageOffsetsCollector(
    private val controller: NewSelectionController
) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        controller.syncPageOffsets(value)
    }
}
