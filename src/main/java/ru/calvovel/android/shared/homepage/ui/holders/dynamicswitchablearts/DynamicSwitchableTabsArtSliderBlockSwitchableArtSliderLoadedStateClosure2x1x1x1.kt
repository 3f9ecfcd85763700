/*
 * The coroutine body launched for each tab click, holding the list state, view model, tab id and
 * home tab.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

// Scrolls the slider back to its start, then selects the clicked tab
internal class DynamicSwitchableTabsArtSliderBlockSwitchableArtSliderLoadedStateClosure2x1x1x1(
    private val lazyListState: LazyListState,
    private val viewModel: DynamicSwitchableTabsArtSliderBlockViewModel,
    private val id: Long,
    private val homeTab: HomeTab
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // scrollToItem suspends until the jump finishes, so onTabClick runs only after the list is
        // back at index 0, and not at all if the scope is cancelled first.
        lazyListState.scrollToItem(index = 0)
        viewModel.onTabClick(id, homeTab)
    }
}
