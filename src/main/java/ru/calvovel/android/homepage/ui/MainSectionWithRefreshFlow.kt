/*
 * Flow that collects the upstream UI state through MainSectionWithRefreshCollector, emitting
 * main-section and refreshed pairs only while a downstream collector is active.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.MainPageUiState

class MainSectionWithRefreshFlow(private val upstream: Flow<MainPageUiState>) : Flow<Pair<HomepageSection?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<HomepageSection?, Boolean>>) {
        upstream.collect(MainSectionWithRefreshCollector(collector))
    }
}
