/*
 * Turns each emission of the search history list into a Result holding at most its first five
 * entries, while shorter or empty lists pass through whole.
 */
package ru.calvovel.search.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSearchHistoryItemsScenario(
    private val getSearchHistoryItemsUseCase: GetSearchHistoryItemsUseCase
) {

    // Only the five most recent queries are shown
    operator fun invoke(): Flow<Result> =
        getSearchHistoryItemsUseCase().map { Result(it.take(5)) }

    data class Result(
        val itemList: List<String>
    )
}
