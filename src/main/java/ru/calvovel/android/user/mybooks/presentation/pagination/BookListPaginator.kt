/*
 * Declares a paginated book list contract: loading state and current books as flows, plus calls to
 * load, load more, refresh and subscribe within a caller's scope.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

interface BookListPaginator {
    val state: Flow<State>
    /**
     * As a StateFlow, it always holds a current value, possibly null, which new collectors receive
     * first.
     */
    val books: StateFlow<List<MyBookType>?>

    fun hasMore(): Boolean

    suspend fun load()

    suspend fun loadMore()

    suspend fun refreshList()

    fun initSubscribe(viewModelScope: CoroutineScope, bookSectionType: BookSectionType)
}
