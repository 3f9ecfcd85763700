/*
 * Turns the two page numbers of the reference controls into a ReferenceState, which is visible
 * when at least one number differs from -1. For example, (-1, 12) shows the controls.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.reader.readernew.contract.ReferenceState

internal class ReferenceStateUpdater(
    private val referenceX: Int,
    private val referenceY: Int,
) : (ReaderState) -> ReaderState {
    override fun invoke(state: ReaderState): ReaderState =
        state.copy(
            reference =
                ReferenceState(
                    previousPageNumber = referenceX,
                    nextPageNumber = referenceY,
                    // -1 in both positions means there is nothing to show
                    isVisible = referenceX != -1 || referenceY != -1,
                ),
        )
}
