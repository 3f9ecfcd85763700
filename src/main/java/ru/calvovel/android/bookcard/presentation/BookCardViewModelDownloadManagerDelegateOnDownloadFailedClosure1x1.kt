/*
 * Reloads exactly one thing: webtoon data when bookId matches a hubId among the current book's
 * gathered webtoon chapters, otherwise the book itself.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelDownloadManagerDelegateOnDownloadFailedClosure1x1(
    private val model: BookCardViewModel,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gatheredBook = model.gatheredBookDataMap[model.currentBookId()]
        // Missing gathered data or null chapters fall through to reloadBook.
        if (gatheredBook?.webtoonChapters?.any { it.hubId == bookId } == true) {
            model.reloadWebtoonData()
        } else {
            model.reloadBook()
        }
    }
}
