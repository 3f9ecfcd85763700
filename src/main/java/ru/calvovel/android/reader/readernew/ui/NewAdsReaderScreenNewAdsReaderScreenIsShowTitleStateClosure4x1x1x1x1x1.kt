/*
 * Suspending producer for a boolean produced state that collects the bridge's book style flow
 * through ShowTitleCollector, keeping the title flag current.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.ProduceStateScope
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class NewAdsReaderScreenNewAdsReaderScreenIsShowTitleStateClosure4x1x1x1x1x1(
    private val bridge: ReaderBridge
) : suspend (ProduceStateScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Boolean>) {
        bridge.bookStyle.collect(ShowTitleCollector(scope))
    }
}
