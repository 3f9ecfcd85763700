/*
 * When the block's effect is disposed, clears the analytics-sent flag and passes the list's first
 * visible index and offset to saveScrollPosition; the composable builds its list state from
 * savedIndex and savedOffset.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

class DynamicSwitchableTabsArtSliderBlockDynamicSwitchableTabsArtSliderBlockLambdaInlinedOnDisposeClosure1x0x1(
    val viewModel: DynamicSwitchableTabsArtSliderBlockViewModel,
    val listState: LazyListState
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setIsAnalyticsWasSent(false)
        viewModel.saveScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
    }
}
