/*
 * Runs after a webtoon chapter purchase: it re-applies the current book's state, then either
 * downloads the chapter or opens it in the reader, depending on whether the view model's purchased
 * hub ids hold its hub id.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.bookcard.presentation.model.OpenReaderEvent
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class BookCardViewModelHandleWebtoonChapterPurchaseCompleteClosure(
    private val viewModel: BookCardViewModel,
    private val purchasedWebtoonChapter: BookInfoDomain,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state refresh runs only when gathered data with a non-null book exists for the
        // current book id; otherwise it is skipped.
        viewModel.gatheredBookDataMap[viewModel.currentBookId()]?.book?.let { book ->
            viewModel.applyBookState(
                isBook = false,
                bookInfoDomain = book,
                null,
            )
        }
        // A matched hub id is downloaded and then removed from the list, so a second invocation
        // for the same chapter takes the reader branch.
        if (purchasedWebtoonChapter.hubId in viewModel.purchasedWebtoonHubIds) {
            viewModel.bookDownloadManager.downloadBook(purchasedWebtoonChapter.hubId, SourceInternal.BookCard())
            viewModel.purchasedWebtoonHubIds = viewModel.purchasedWebtoonHubIds.toMutableList()
                .apply { removeIf { it == purchasedWebtoonChapter.hubId } }
        } else {
            viewModel.shootEvent(
                OpenReaderEvent(
                    bookId = viewModel.currentBookId(),
                    webtoonChapterId = purchasedWebtoonChapter.hubId,
                )
            )
            viewModel.reloadWebtoonData()
        }
    }
}
