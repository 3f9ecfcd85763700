/*
 * Always reloads the current book first; webtoon data is reloaded as well only when bookId matches
 * a chapter hubId in the current book's gathered data.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelDownloadManagerDelegateOnDownloadCancelledClosure1x1(
    private val model: BookCardViewModel,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.reloadBook()

        val gatheredBook = model.gatheredBookDataMap[model.currentBookId()] ?: return
        if (gatheredBook.webtoonChapters?.any { it.hubId == bookId } == true) {
            model.reloadWebtoonData()
        }
    }
}
