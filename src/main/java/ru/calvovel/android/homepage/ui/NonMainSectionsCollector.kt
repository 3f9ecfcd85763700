package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.MainPageUiState

// Emits the non-main sections of each state; states without items are skipped.
class NonMainSectionsCollector(private val collector: FlowCollector<List<HomepageSection>>): FlowCollector<MainPageUiState> {
    override suspend fun emit(value: MainPageUiState) {
        // A null item list skips the emission, while an empty list still emits an empty list.
        value.items?.filterNot(HomepageSection::isMain)?.let { collector.emit(it) }
    }
}
