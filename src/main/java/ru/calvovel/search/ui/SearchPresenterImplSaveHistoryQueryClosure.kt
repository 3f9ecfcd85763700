/*
 * Calls saveSearchHistoryItemScenario with the query unchanged and does not use the scope
 * argument.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

// Сохраняет поисковой запрос в историю.
internal class SearchPresenterImplSaveHistoryQueryClosure(
    val presenter: SearchPresenterImpl,
    val searchQuery: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.saveSearchHistoryItemScenario(searchQuery)
    }
}
