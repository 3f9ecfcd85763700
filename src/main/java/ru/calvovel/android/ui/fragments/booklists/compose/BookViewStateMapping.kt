package ru.calvovel.android.ui.fragments.booklists.compose

import ru.calvovel.android.tiles.ui.BookViewState

// Maps the items of every state that carries them, dropping items the transform maps to null.
internal fun <T, R : Any> BookViewState<T>.mapItems(transform: (T) -> R?): BookViewState<R> = when (this) {
    is BookViewState.Idle -> BookViewState.Idle(items?.mapNotNull(transform))
    is BookViewState.Loading -> BookViewState.Loading(items?.mapNotNull(transform))
    is BookViewState.Refreshing -> BookViewState.Refreshing(items?.mapNotNull(transform))
    is BookViewState.BooksRetrieveError -> this
    // States without items are returned unchanged, as the same objects.
    BookViewState.CacheCleared -> BookViewState.CacheCleared
    BookViewState.Initial -> BookViewState.Initial
    BookViewState.NoConnectionError -> BookViewState.NoConnectionError
}
