/*
 * Exposes the repository's search history StateFlow as it is, and both the class and invoke are
 * open so they can be overridden.
 */
package ru.calvovel.search.domain.usecases

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.search.domain.QueryHistoryRepository

@AllOpen
open class GetSearchHistoryItemsUseCase(
    private val repository: QueryHistoryRepository
){
     open operator fun invoke(): StateFlow<List<String>> = repository.searchHistory
}
