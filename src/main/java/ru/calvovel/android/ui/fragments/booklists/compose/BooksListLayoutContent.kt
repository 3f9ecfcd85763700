/*
 * Builds the book list scaffold body from the scaffold padding. It creates the body settings with
 * the "nothing found" text as the empty message and hands them to BooksListBody, along with the
 * view state, filters and callbacks.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.tiles.ui.BookViewState

class BooksListLayoutContent(
    val viewState: BookViewState<out BookListItem>,
    val filtersState: BooksListFiltersState,
    val callbacks: BooksListCallbacks,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only the top inset is applied; the start, end and bottom padding from the scaffold are
        // dropped.
        val modifier = Modifier.padding(top = innerPadding.calculateTopPadding())
        // The first setting is passed as true as it stands; the string is what an empty Idle list
        // shows.
        val settings = BooksListBodySettings(
            true,
            stringResource(R.string.book_list_nothing_found)
        )
        BooksListBody(
            viewState,
            filtersState,
            callbacks,
            settings,
            modifier
        )
    }
}
