/*
 * Reports the tile books in each list shown on screen to the view model, together with the screen
 * name, for analytics. Lists with no tile books are not reported.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.tiles.presentation.model.TilesBookItem

internal class BooksListAnalyticsCollector(
    private val model: ComposeBooksListViewModel,
    private val screenName: String,
) : FlowCollector<List<BookListItem>> {

    override suspend fun emit(bookList: List<BookListItem>) {
        // Only TilesBookItem entries count; ifEmpty turns an empty result into null, so no call is
        // made for such lists.
        bookList
            .filterIsInstance<TilesBookItem>()
            .map { it.artContent.bookInfo }
            .ifEmpty { null }?.let { artInfoList ->
                model.onBookListSubmittedOnUI(artInfoList, screenName)
            }
    }
}
