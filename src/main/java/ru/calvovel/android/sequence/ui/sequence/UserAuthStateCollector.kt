/*
 * Rebuilds the series tabs whenever the user changes. It keeps the book count, review count,
 * description, series id and name from the current state, and only the flag derived from the user
 * changes.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.User
import ru.calvovel.android.sequence.ui.stateholders.TabsData
import ru.calvovel.android.sequence.ui.tab.BooksTabStateHolder
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder

class UserAuthStateCollector(
    private val model: BlurSequenceViewModel
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        val oldValue = model.uiState.value
        // Ignored while the screen is Loading or in Error, since there are no tabs to rebuild yet.
        if (oldValue !is SequenceUiState.SequenceData) return

        model.uiState.value = oldValue.copy(
            sequencePagerUiState = oldValue.sequencePagerUiState.copy(
                sequenceTabs = buildSequenceTabs(
                    TabsData(
                        oldValue.sequencePagerUiState.sequenceTabs.filterIsInstance<BooksTabStateHolder>()
                            .firstOrNull()?.count ?: 0,
                        oldValue.sequencePagerUiState.description,
                        oldValue.sequencePagerUiState.sequenceTabs.filterIsInstance<ReviewsTabStateHolder>()
                            .firstOrNull()?.count ?: 0,
                        model.sequenceId,
                        oldValue.sequenceHeaderUiState.name,
                        value?.isAutoUser == false,
                    )
                )
            )
        )
    }
}
