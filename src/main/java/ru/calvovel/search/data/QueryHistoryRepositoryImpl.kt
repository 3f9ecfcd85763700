/*
 * Keeps recent search queries in preferences under a fixed key and mirrors them in a StateFlow.
 * The stored set is read once, at construction. Afterwards only clear and update change the flow,
 * and each writes preferences before publishing. Changes made to that key elsewhere are not picked
 * up.
 */
package ru.calvovel.search.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.search.domain.QueryHistoryRepository

class QueryHistoryRepositoryImpl(private val prefs: BaseLTPreferences): QueryHistoryRepository {

    companion object {
        const val MAX_HISTORY_ITEMS_SEARCH_SUGGEST = 5
    }

    /**
     * The initial history is whatever string set preferences held at construction, turned into a
     * list.
     */
    private val mutableSearchHistory: MutableStateFlow<List<String>> =
        MutableStateFlow(
            prefs.getStringSet("ru.calvovel.android.ui.fragments.SearchFragment.SEARCH_HISTORY").toList()
        )

    override val searchHistory: StateFlow<List<String>> =
        mutableSearchHistory.asStateFlow()

    override suspend fun clearSearchHistoryItems() {
        prefs.remove("ru.calvovel.android.ui.fragments.SearchFragment.SEARCH_HISTORY")
        // The key is removed before the empty list is emitted, so observers never see an empty
        // list while the stored history remains.
        mutableSearchHistory.emit(emptyList())
    }

    override suspend fun updateSearchHistoryItems(queries: List<String>) {
        // The LinkedHashSet drops duplicates but keeps first-seen order, so ["a","b","a"] is
        // stored as {a, b}. The flow, however, receives the list unchanged.
        val set = LinkedHashSet(queries)
        prefs.putStringSet("ru.calvovel.android.ui.fragments.SearchFragment.SEARCH_HISTORY", set)
        mutableSearchHistory.value = queries
    }
}
