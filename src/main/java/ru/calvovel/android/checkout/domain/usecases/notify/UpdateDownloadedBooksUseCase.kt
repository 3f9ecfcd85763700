/*
 * Moves purchased books into the user's own list on the ui dispatcher, one book at a time in input
 * order. For each book it works out a hub id, removes that id from the postponed list if present,
 * and adds the book to the own list. Books that are soon in market are then left as they are,
 * while every other book is marked unread by that hub id.
 */
package ru.calvovel.android.checkout.domain.usecases.notify

import kotlinx.coroutines.withContext

import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsUnreadUseCase
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.logger.Logger

class UpdateDownloadedBooksUseCase(
    private val bookListManager: LTBookListManager,
    private val markAsUnreadUseCase: MarkAsUnreadUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
) {

    suspend operator fun invoke(books: List<Book>) {
        withContext(coroutineDispatcherProvider.ui()) {
            books.forEach {
                // Webtoon chapters are tracked under their parent webtoon's id
                val hubId = (it.progress as? Progress.WebtoonChapterProgress)?.parentWebtoonId?.toLong() ?: it.hubId
                // Example: a chapter whose progress names parent webtoon 42 is checked and removed
                // as 42, not under its own hubId.
                if (bookListManager.postponedBookList.containsBook(hubId)) {
                    logger.d("Remove book ${it.hubId} from basket")
                    bookListManager.postponedBookList.removeBook(hubId)
                }
                // Added whether or not it was postponed, and as the book object itself rather than
                // the derived id.
                bookListManager.myBookList.addBook(it)
                if (!it.isSoonInMarket()) {
                    markAsUnreadUseCase.invoke(hubId)
                }
            }
        }
    }
}
