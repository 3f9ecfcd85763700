/*
 * Removes a search term from the stored history by reading the current list once and writing the
 * filtered list back.
 */
package ru.calvovel.search.domain.usecases

import kotlinx.coroutines.flow.first

class RemoveSearchHistoryItemScenario(
    private val updateSearchHistoryItemUseCase: UpdateSearchHistoryItemsUseCase,
    private val getSearchHistoryItemsUseCase: GetSearchHistoryItemsUseCase
) {
    suspend operator fun invoke(item: String) {
        val oldHistory = getSearchHistoryItemsUseCase.invoke().first()
        val history = oldHistory.filter {
            // The match ignores case, so every casing of the term is dropped.
            !it.equals(other = item, ignoreCase = true)
        }
        updateSearchHistoryItemUseCase.invoke(history)
    }
}
