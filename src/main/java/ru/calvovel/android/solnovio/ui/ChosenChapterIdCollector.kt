/*
 * For each chosen chapter id, stores it as the view model's current chapter and reloads for it
 * with the current sorting.
 */
package ru.calvovel.android.solnovio.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reviews.domain.SortingType

internal class ChosenChapterIdCollector(private val viewModel: SolnoVioViewModel) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        val chapterId = value
        val sortingType =
            (viewModel.mutableUiState.value as? SolnoVioUiState.SolnoVioData)?.sortingType ?: SortingType.POPULARITY
        viewModel.currentChapterId = chapterId
        viewModel.loadSolnoVio(sortingType, viewModel.currentChapterId)
    }
}
