/*
 * Handles a tab chip click by launching a coroutine in the given scope and passing it the list
 * state, view model, clicked tab id and home tab. invoke returns at once, and the work happens
 * later in that coroutine.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

class TabSelectionHandler(
    val scope: CoroutineScope,
    val listState: LazyListState,
    val viewModel: DynamicSwitchableTabsArtSliderBlockViewModel,
    val tab: HomeTab,
) : (Long) -> Unit {
    override fun invoke(tabId: Long) {
        scope.launch(
            block = DynamicSwitchableTabsArtSliderBlockSwitchableArtSliderLoadedStateClosure2x1x1x1(
                listState,
                viewModel,
                tabId,
                tab,
            )
        )
    }
}
