/*
 * Converts a repository State plus the current item list into a BookViewState. The when is an
 * expression with no else branch, so it must cover every State case, and a new case will not
 * compile until it is mapped here. Only Idle, Loading and Refreshing keep the items, so error and
 * cache states drop the list.
 */
package ru.calvovel.android.tiles.ui

import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Complete
import ru.calvovel.android.ralvifen.models.Failed
import ru.calvovel.android.ralvifen.models.HttpFailure
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnection
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.RepositoryError
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookViewStateMapper {
    fun mapNewTiles(
        state: State?,
        books: List<DelegateAdapterItem>?,
    ): BookViewState<DelegateAdapterItem> {
        return when (state) {
            is BooksRetrieveError -> BookViewState.BooksRetrieveError(state.code, state.message)
            CacheCleared -> BookViewState.CacheCleared
            Idle -> BookViewState.Idle(books)
            Loading -> BookViewState.Loading(books)
            NoConnectionError -> BookViewState.NoConnectionError
            Refreshing -> BookViewState.Refreshing(books)
            // Complete is mapped to Idle, so the UI cannot tell a finished load from an idle one.
            Complete -> BookViewState.Idle(books)
            // NoConnection and NoConnectionError give the same result. Below, HttpFailure and
            // Failed take code and message from their nested failure, while RepositoryError and
            // BooksRetrieveError supply them directly.
            NoConnection -> BookViewState.NoConnectionError
            is RepositoryError -> BookViewState.BooksRetrieveError(state.code, state.message)
            is HttpFailure -> BookViewState.BooksRetrieveError(state.failure.code, state.failure.message)
            is Failed -> BookViewState.BooksRetrieveError(state.failure.code, state.failure.message)
            // A null state, meaning nothing has been reported yet, maps to Initial.
            null -> BookViewState.Initial
        }
    }
}
