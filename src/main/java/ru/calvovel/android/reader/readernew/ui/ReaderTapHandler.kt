/*
 * Handles a short tap on the reader by first offering it to the selection tap logic. Only when
 * that logic does not take the tap is it passed to the bridge as a horizontal short tap.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.base.entities.ReaderOneScreen
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController

internal class ReaderTapHandler(
    private val bridge: ReaderBridge,
    private val selectionController: NewSelectionController
) : (
    ScreenPortion,
    Float,
    Float,
    List<ReaderOneScreen>
) -> Unit {
    override fun invoke(
        portion: ScreenPortion,
        startX: Float,
        startY: Float,
        currentPages: List<ReaderOneScreen>
    ) {
        // The current pages are used only for the selection check, and the screen portion only for
        // the fallback.
        if (!handleTapInSelection(
                bridge,
                selectionController,
                startX,
                startY,
                currentPages
            )
        ) {
            bridge.notifyShortTapHorizontal(portion, startX, startY)
        }
    }
}
