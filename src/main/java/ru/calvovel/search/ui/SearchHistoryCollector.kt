/*
 * Passes each flow value to the presenter's history handler; a value that is not a
 * GetSearchHistoryItemsScenario.Result throws ClassCastException.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsScenario

class SearchHistoryCollector<T>(val presenter: SearchPresenterImpl) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        presenter.handleSearchHistoryListResult(value as GetSearchHistoryItemsScenario.Result)
    }
}
