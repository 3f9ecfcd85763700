/*
 * Passes every UI state first to the fragment's loading-items handler and then to its error
 * handler, in that order.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.MainPageUiState

class HomepageFragmentObserveStateInlinedObserveDefaultClosure(private val fragment: HomepageFragment) : FlowCollector<MainPageUiState> {

    override suspend fun emit(value: MainPageUiState) {
        fragment.handleLoadingItems(value)
        fragment.handleError(value)
    }
}
