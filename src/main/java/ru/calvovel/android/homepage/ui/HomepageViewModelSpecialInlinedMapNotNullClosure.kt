/*
 * Turns a UI state flow into a flow of section lists: each state goes to NonMainSectionsCollector,
 * which drops main sections and skips states with null items.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.MainPageUiState

class HomepageViewModelSpecialInlinedMapNotNullClosure(
    private val flow: Flow<MainPageUiState>
) : Flow<List<HomepageSection>> {
    override suspend fun collect(collector: FlowCollector<List<HomepageSection>>) {
        flow.collect(NonMainSectionsCollector(collector))
    }
}
