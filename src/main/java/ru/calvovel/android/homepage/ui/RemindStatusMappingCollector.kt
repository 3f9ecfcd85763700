/*
 * Maps each UI state to its remindStatus field and emits it downstream, suspending until the
 * downstream collector has handled it.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.MainPageUiState
import ru.calvovel.android.homepage.ui.model.RemindStatus

class RemindStatusMappingCollector(private val collector: FlowCollector<RemindStatus>) : FlowCollector<MainPageUiState> {

    override suspend fun emit(value: MainPageUiState) {
        collector.emit(value.remindStatus)
    }
}
