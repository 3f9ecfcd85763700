/*
 * Builds the books list screen from a scaffold holding a title bar and list content, with both
 * driven by the same callbacks, view state and filters state.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.tiles.ui.BookViewState

/**
 * Sample callbacks made of no-op lambdas; the last one takes three arguments and ignores them all.
 */
private val sampleCallbacks = BooksListCallbacks({}, {}, {}, { _, _, _ -> })

/**
 * Sample visible filters state with POPULAR sorting chosen from POPULAR and NEWEST, a filters
 * button built with 1, and an empty third list.
 */
private val sampleFiltersState = BooksListFiltersState.Visible(
    BooksListFiltersState.Visible.Sorting(
        ArtsOrderDomain.POPULAR,
        listOf(ArtsOrderDomain.POPULAR, ArtsOrderDomain.NEWEST),
    ),
    BooksListFiltersState.Visible.FiltersButton(1),
    emptyList(),
)

/**
 * Puts the title bar in the scaffold slot and pads the body by the scaffold's top inner padding so the
 * list is not drawn under the bar.
 */
@Composable
fun BooksListLayout(
    title: String,
    viewState: BookViewState<out BookListItem>,
    filtersState: BooksListFiltersState,
    callbacks: BooksListCallbacks,
) {
    // BooksListLayoutContent returns a function of the padding, which is called right away with
    // the scaffold's inner padding.
    Scaffold(
        topBar = { BooksListTopBar(callbacks = callbacks, title = title) },
    ) { innerPadding ->
        BooksListLayoutContent(
            viewState = viewState,
            filtersState = filtersState,
            callbacks = callbacks,
        ).invoke(innerPadding)
    }
}

@Composable
fun BooksListTopBar(
    callbacks: BooksListCallbacks,
    title: String,
) {
    // Both the navigation and the close click go to onBackClick, so either button does the same
    // thing. Titles longer than two lines end in an ellipsis.
    LitresTopAppBar(
        onNavigationClick = callbacks.onBackClick,
        onCloseClick = callbacks.onBackClick,
        title = {
            Text(
                text = title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        },
    )
}
