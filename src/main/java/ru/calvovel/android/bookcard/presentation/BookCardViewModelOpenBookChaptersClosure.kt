/*
 * Handles a tap on a book's chapter list by first logging an analytics event. It then opens the
 * draft chapter screen when the book is a draft with gathered draft chapters, or the regular
 * chapter screen otherwise.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class BookCardViewModelOpenBookChaptersClosure(
    private val viewModel: BookCardViewModel,
    private val book: DetailedBookDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            bookCardAnalytics.sendOnChaptersClickEvent(book)
            val hasDraftChapters = book.isDraft && !gatheredBookDataMap[currentBookId()]?.draftChapters.isNullOrEmpty()

            if (hasDraftChapters) {
                // The draft route needs the gathered book's current chapter count. If the map
                // entry, its book or that count is null, no screen opens.
                gatheredBookDataMap[currentBookId()]?.book?.let {
                    it.currentChaptersCount?.let { currentChapters ->
                        appNavigator.openDraftChapters(it.hubId, currentChapters)
                    }
                }
            } else {
                bookCardDependencyProvider.openChapters(book)
            }
        }
    }
}
