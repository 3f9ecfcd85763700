/*
 * Turns a flow of MainPageUiState into a flow of RemindStatus values, emitting one status per
 * upstream state without dropping repeats.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.MainPageUiState
import ru.calvovel.android.homepage.ui.model.RemindStatus

class HomepageFragmentObserveStateInlinedMapClosure3(private val upstream: Flow<MainPageUiState>) : Flow<RemindStatus> {

    override suspend fun collect(collector: FlowCollector<RemindStatus>) {
        // Nothing reaches the collector until upstream emits, and each collect subscribes to
        // upstream again.
        upstream.collect(RemindStatusMappingCollector(collector))
    }
}
