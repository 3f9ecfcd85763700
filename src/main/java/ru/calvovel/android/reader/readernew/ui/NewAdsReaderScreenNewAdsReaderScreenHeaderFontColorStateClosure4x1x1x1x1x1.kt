/*
 * Suspending producer for an integer produced state that collects the bridge's book style flow
 * through HeaderFontColorCollector, so the state follows every style emission.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.ProduceStateScope
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class NewAdsReaderScreenNewAdsReaderScreenHeaderFontColorStateClosure4x1x1x1x1x1(
    private val bridge: ReaderBridge
) : suspend (ProduceStateScope<Int>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Int>) {
        // Collecting suspends until the flow completes or the producing coroutine is cancelled.
        bridge.bookStyle.collect(HeaderFontColorCollector(scope))
    }
}
