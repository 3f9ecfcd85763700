package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

/**
 * Maps the homepage UI state flow to pairs of tab items and the refreshed flag.
 */
public class HomepageFragmentObserveStateInlinedMapClosure(
    val upstream: Flow<MainPageUiState>,
) : Flow<Pair<List<HomeTab>, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<HomeTab>, Boolean>>) {
        // Each collection of this flow starts a new collection of the upstream flow, so every
        // collector gets its own mapping.
        upstream.collect(ObserveStateMap1Collector(collector))
    }
}
