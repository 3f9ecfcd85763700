/*
 * Loads webtoon chapters in the sorting order already stored for the book, saves them in the view
 * model's book data and redraws the card.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelLoadWebtoonChaptersClosure(
    private val model: BookCardViewModel,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is null when bookId has no gathered entry yet, and then null is passed as the
        // order.
        val webtoonChapterSortingOrder = model.gatheredBookDataMap[bookId]?.webtoonChapterSortingOrder
        model.getWebtoonChaptersUseCase(model.currentBookId(), order = webtoonChapterSortingOrder)?.let {
            model.updateBookData(
                bookId,
                webtoonChapters = it,
            )
            model.refreshBookCard()
        }
    }
}
