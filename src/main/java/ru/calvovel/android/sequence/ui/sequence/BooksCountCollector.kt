/*
 * Rebuilds the pager tabs in the view model's sequence state each time a books count is emitted,
 * keeping the current description and reviews count so only the books tab count changes.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BooksCountCollector(
    private val model: BlurSequenceViewModel
) : FlowCollector<Int> {
    override suspend fun emit(booksCount: Int) {
        // States other than SequenceData are left as they are; the cast inside update depends on
        // this check.
        if (model.sequenceUiStateFlow.value is SequenceUiState.SequenceData) {
            model.sequenceUiStateFlow.update { state ->
                val data = state as SequenceUiState.SequenceData
                data.copy(
                    sequencePagerStateHolder = data.sequencePagerStateHolder.copy(
                        tabs = formSequenceTabs(
                            booksCount = booksCount,
                            description = data.sequencePagerStateHolder.description,
                            reviewsCount = data.sequencePagerStateHolder.reviewsCount
                        )
                    )
                )
            }
        }
    }
}
