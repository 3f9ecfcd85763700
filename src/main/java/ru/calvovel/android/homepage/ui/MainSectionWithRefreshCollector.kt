/*
 * Maps each MainPageUiState to a pair holding its first isMain item, or null when there is none,
 * and its refreshed flag, and emits that pair downstream.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.MainPageUiState

class MainSectionWithRefreshCollector(private val collector: FlowCollector<Pair<HomepageSection?, Boolean>>) : FlowCollector<MainPageUiState> {
    override suspend fun emit(value: MainPageUiState) {
        val mainSection = value.items?.firstOrNull { it.isMain }
        collector.emit(Pair(mainSection, value.refreshed))
    }
}
