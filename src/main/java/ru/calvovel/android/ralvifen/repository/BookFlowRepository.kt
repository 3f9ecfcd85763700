/*
 * Exposes the books and the load state as StateFlows, with paging controls and the underlying
 * ObservableBookRepository.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.models.State

interface BookFlowRepository<T> {

    /**
     * Nullable, so an absent list can be told apart from an empty one.
     */
    val books: StateFlow<List<T>?>

    val state: StateFlow<State>

    suspend fun clear()

    fun hasMore(): Boolean

    fun isLoading(): Boolean

    fun loadMore()

    fun refreshBooks()

    val observableBookRepository : ObservableBookRepository<T>
}
