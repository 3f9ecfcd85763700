/*
 * A no-argument callback that asks the reader bridge to clear only its popup state.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class NewAdsReaderScreenNewAdsReaderScreenClosure4x1x1x1x1x4x1(
    private val bridge: ReaderBridge
) : () -> Unit {
    override fun invoke() {
        bridge.clearPopupStateOnly()
    }
}
