/*
 * Moves a search term to the front of the stored history by reading the list once and writing the
 * reordered list back.
 */
package ru.calvovel.search.domain.usecases

import kotlinx.coroutines.flow.first

class SaveSearchHistoryItemScenario(
    private val updateSearchHistoryItemUseCase: UpdateSearchHistoryItemsUseCase,
    private val getSearchHistoryItemsUseCase: GetSearchHistoryItemsUseCase
) {
    suspend operator fun invoke(item: String) {
        val oldHistory = getSearchHistoryItemsUseCase.invoke().first()
        val history = oldHistory.toMutableList()
        // Only the first exact, case-sensitive match is removed. Unlike the removal scenario,
        // copies in other casings stay in the list.
        if (history.contains(item)) {
            history.remove(item)
        }
        history.add(0, item)
        updateSearchHistoryItemUseCase.invoke(history)
    }
}
