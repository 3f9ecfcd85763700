/*
 * Supplies the current visible page offsets from the pages state's list state, as the block of a
 * snapshotFlow.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.reader.readernew.ui.components.selection.visiblePageOffsets

class PageOffsetsProvider(
    private val state: ReaderPagesState
) : () -> Any {
    /**
     * Typed as Any, so downstream collectors receive the offsets untyped.
     */
    override fun invoke(): Any = visiblePageOffsets(state.listState)
}
