/*
 * Reloads the current book as a suspend function object: it fetches fresh data, pushes the book
 * into the view model, then starts the follow-up loading.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class BookCardViewModelReloadBookClosure(
    private val viewModel: BookCardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val newBookData = getBookData(currentBookId(), RequestDataStrategy.FORCE_NETWORK, true)

            // A null result ends the run before any update, so the view model's state stays as it
            // was.
            if (newBookData == null) {
                return
            }

            val bookInfo = newBookData.book
            updateBook(book = bookInfo)
            // The caller's scope is passed on here, and the extra data loads only after the book
            // is updated.
            updateAlternativeVersions(scope, bookInfo)
            trySendWebtoonAnalyticEvent()

            loadAdditionBookData(newBookData)
        }
    }
}
