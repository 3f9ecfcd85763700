/*
 * Moves bought books into the user's lists on the UI dispatcher. Each book is taken out of the
 * postponed list if it is there, added to my books, and marked unread unless it is a preorder.
 */
package ru.calvovel.android.checkout.notify.usecase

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
            // The id is the parent webtoon id for a webtoon chapter and hubId otherwise. It drives
            // the postponed check, the removal and the unread mark, while addBook gets the book
            // itself.
            books.forEach { book ->
                val bookId = (book.progress as? Progress.WebtoonChapterProgress)
                    ?.parentWebtoonId
                    ?.toLong()
                    ?: book.hubId

                if (bookListManager.postponedBookList.containsBook(bookId)) {
                    logger.d("Remove book ${book.hubId} from basket")
                    bookListManager.postponedBookList.removeBook(bookId)
                }

                bookListManager.myBookList.addBook(book)

                // Preorder books still join my books but are not marked unread.
                if (!book.isSoonInMarket()) {
                    markAsUnreadUseCase(bookId)
                }
            }
        }
    }
}
