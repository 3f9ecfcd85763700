package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.RemindStatus

/**
 * Maps the homepage UI state flow to the remind status.
 */
public class HomepageFragmentObserveStateInlinedMapClosure4(
    val upstream: Flow<MainPageUiState>,
) : Flow<RemindStatus> {
    override suspend fun collect(collector: FlowCollector<RemindStatus>) {
        // Each collection of this flow triggers its own collection of the upstream state flow.
        upstream.collect(ObserveStateMap4Collector(collector))
    }
}
