/*
 * Marks the selection popup as shown at the anchor (positionX, positionY). It also stores the note
 * and SelectionInfo for the actions that later work on them. The picker rects, position and colour
 * in the selection state are left unchanged.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.contract.ReaderState

internal class SelectionPositionUpdater(
    private val positionX: Float,
    private val positionY: Float,
    private val note: ReaderSelectionNote?,
    private val selectionInfo: SelectionInfo,
) : (ReaderState) -> ReaderState {
    override fun invoke(state: ReaderState): ReaderState =
        state.copy(
            selection =
                state.selection.copy(
                    popupShown = true,
                    popupAnchorX = positionX,
                    popupAnchorY = positionY,
                    popupSelection = note,
                    popupSelectionInfo = selectionInfo,
                ),
        )
}
