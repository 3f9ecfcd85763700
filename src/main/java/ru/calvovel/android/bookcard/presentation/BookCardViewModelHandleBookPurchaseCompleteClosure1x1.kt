/*
 * Coroutine block for a finished book purchase: it drops the current book's cached webtoon
 * chapters, passing the stored chapter sort order (or null when gatheredBookDataMap has no entry
 * for bookId), then reloads the book.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelHandleBookPurchaseCompleteClosure1x1(
    private val viewModel: BookCardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            dropWebtoonChaptersCacheUseCase(
                webtoonId = currentBookId(),
                order = gatheredBookDataMap[bookId]?.webtoonChapterSortingOrder,
            )

            reloadBook()
        }
    }
}
