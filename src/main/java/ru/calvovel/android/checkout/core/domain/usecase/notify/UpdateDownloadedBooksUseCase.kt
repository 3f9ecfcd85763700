/*
 * Files each book the user has just received into the user's own list. For each book, in list
 * order, the use case first removes it from the postponed list if it is there, then adds it to the
 * own list. It also marks the book unread unless the book is not yet on sale.
 */
package ru.calvovel.android.checkout.core.domain.usecase.notify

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
    private val logger: Logger
) {
    /**
     * The whole loop runs on the dispatcher from ui(), and an empty list does nothing.
     */
    suspend operator fun invoke(books: List<Book>) = withContext(coroutineDispatcherProvider.ui()) {
        books.forEach { book ->
            // для главы вебтуна используется id родительского вебтуна
            val webtoonId =
                (book.progress as? Progress.WebtoonChapterProgress)?.parentWebtoonId?.toLong()
            // A chapter whose progress has parentWebtoonId 42 resolves to 42L, while every other
            // book resolves to its hubId.
            val bookId = webtoonId ?: book.hubId
            // The resolved id is looked up, so for a chapter the parent webtoon's entry is
            // removed.
            if (bookListManager.postponedBookList.containsBook(bookId)) {
                logger.d("Remove book ${book.hubId} from basket")
                bookListManager.postponedBookList.removeBook(bookId)
            }
            // The book object itself is added, not the resolved id, so a chapter enters the own
            // list as the chapter.
            bookListManager.myBookList.addBook(book)
            // The unread mark uses the same resolved id.
            if (!book.isSoonInMarket) {
                markAsUnreadUseCase(bookId)
            }
        }
    }
}
