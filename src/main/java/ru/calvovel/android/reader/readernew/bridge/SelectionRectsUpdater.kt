/*
 * Puts the two picker handle rects into the selection state. The other two arguments map as they
 * stand: colorIndex into pickerPosition and selectedText into pickerColor. The popup fields keep
 * their values.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.readernew.contract.ReaderState

internal class SelectionRectsUpdater(
    private val startRect: SelectionRect,
    private val endRect: SelectionRect,
    private val colorIndex: Int,
    private val selectedText: String,
) : (ReaderState) -> ReaderState {
    override fun invoke(state: ReaderState): ReaderState =
        state.copy(
            selection =
                state.selection.copy(
                    pickerStartRect = startRect,
                    pickerEndRect = endRect,
                    pickerPosition = colorIndex,
                    pickerColor = selectedText,
                ),
        )
}
