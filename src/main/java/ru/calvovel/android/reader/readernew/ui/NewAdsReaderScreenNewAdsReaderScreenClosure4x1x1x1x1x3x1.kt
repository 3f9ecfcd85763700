/*
 * A callback that forwards a finished selection, given as SelectionInfo, to the reader bridge so
 * the bridge can react to it.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class NewAdsReaderScreenNewAdsReaderScreenClosure4x1x1x1x1x3x1(
    private val bridge: ReaderBridge
) : (SelectionInfo) -> Unit {
    override fun invoke(info: SelectionInfo) {
        bridge.notifyComposeSelectionReady(info)
    }
}
