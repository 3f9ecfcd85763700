/*
 * Holds past query strings as observable state that callers can replace or clear.
 */
package ru.calvovel.search.domain

import kotlinx.coroutines.flow.StateFlow

interface QueryHistoryRepository {
    val searchHistory: StateFlow<List<String>>
    suspend fun clearSearchHistoryItems()
    suspend fun updateSearchHistoryItems(queries: List<String>)
}
