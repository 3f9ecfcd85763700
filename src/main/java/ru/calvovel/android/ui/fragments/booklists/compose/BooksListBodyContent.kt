/*
 * Draws the book list body under the header. A non-empty items list is always shown, whatever
 * viewState is. With no items, the first matching viewState branch picks an error, loading or
 * empty view. Every branch applies the header padding.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.tiles.ui.BookViewState

class BooksListBodyContent(
    val items: List<BookListItem>,
    val callbacks: BooksListCallbacks,
    val viewState: BookViewState<out BookListItem>,
    val settings: BooksListBodySettings,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(headerPadding: PaddingValues) {
        // Items take priority, so an error state that arrives while items exist still leaves those
        // items on screen.
        if (!items.isEmpty()) {
            BooksListContent(
                items,
                callbacks,
                contentPadding = headerPadding
            )
        } else {
            when {
                // NoConnectionError and CacheCleared are matched by equality, while
                // BooksRetrieveError and Idle are matched by type.
                viewState == BookViewState.NoConnectionError -> {
                    BooksListError(
                        CommonErrorStateType.NoNetworkError,
                        callbacks.onRetryClick,
                        Modifier.padding(headerPadding)
                    )
                }

                viewState is BookViewState.BooksRetrieveError -> {
                    BooksListError(
                        CommonErrorStateType.DataLoadError,
                        callbacks.onRetryClick,
                        Modifier.padding(headerPadding)
                    )
                }

                viewState == BookViewState.CacheCleared -> {
                    // Remembered per callbacks instance, so recompositions reuse the same effect
                    // object.
                    val retryEffect = remember(callbacks) {
                        BooksListBodyBooksListBodyClosure1x1x1x1(callbacks)
                    }
                    // Unit is the only key, so the effect runs once when this branch enters the
                    // composition; a new retryEffect does not restart it. The loading indicator
                    // shows meanwhile.
                    LaunchedEffect(Unit, retryEffect)
                    BooksListLoading(Modifier.padding(headerPadding))
                }

                // An Idle state with an empty list shows settings.emptyText.
                viewState is BookViewState.Idle<*> -> {
                    BooksListEmpty(settings.emptyText, Modifier.padding(headerPadding))
                }

                else -> {
                    // Every state not matched above falls back to the loading indicator.
                    BooksListLoading(Modifier.padding(headerPadding))
                }
            }
        }
    }
}
