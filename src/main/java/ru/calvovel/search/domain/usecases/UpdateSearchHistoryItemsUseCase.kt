/*
 * Saves search history after dropping empty strings, keeping at most the first five in list order.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.search.domain.QueryHistoryRepository

@AllOpen
class UpdateSearchHistoryItemsUseCase(
    private val repository: QueryHistoryRepository
) {

    suspend operator fun invoke(items: List<String>) {

        // Filtering runs before take, so blanks never use up a slot: ["a","","b"] becomes
        // ["a","b"].
        repository.updateSearchHistoryItems(items.filter { it.isNotEmpty() }.take(COUNT_LAST_SEARCH_QUERY))
    }

    private companion object{
        const val COUNT_LAST_SEARCH_QUERY = 5
    }
}
