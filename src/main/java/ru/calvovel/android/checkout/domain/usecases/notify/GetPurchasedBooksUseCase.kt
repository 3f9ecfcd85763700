/*
 * Marks each purchased book id as owned in the local database and returns the books it saved, in
 * input order, on the io dispatcher. For each id it loads the book from the repository, stores 2
 * as the owned value when the book is soon in market and 1 otherwise, then writes it back. An id
 * whose lookup fails or returns no book is skipped silently, and one that hits an SQLException is
 * logged and skipped.
 */
package ru.calvovel.android.checkout.domain.usecases.notify

import java.sql.SQLException

import kotlinx.coroutines.withContext

import ru.calvovel.android.bookinfo.domain.bookwithoutdetails.BookWithoutDetailsConfig
import ru.calvovel.android.bookinfo.foundation.domain.BookWithoutDetailsFoundationRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger

class GetPurchasedBooksUseCase(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val bookWithoutDetailsRepository: BookWithoutDetailsFoundationRepository,
) {
    suspend operator fun invoke(booksIds: List<Long>): List<Book> = withContext(coroutineDispatcherProvider.io()) {
        // Sized for every id, but the result can be shorter because skipped ids add nothing.
        val books = ArrayList<Book>(booksIds.size)
        booksIds.forEach { bookId ->
            try {
                // rightOrNull turns a failed lookup into null, so that id is dropped by the let
                // below instead of throwing.
                val book = bookWithoutDetailsRepository.getBookWithoutDetails(BookWithoutDetailsConfig.ForceCache(bookId))
                    .rightOrNull()
                    ?.book
                book?.let {
                    if (book.isSoonInMarket()) {
                        logger.i("logs4support::", "Book available as preorder.")
                        book.setIsMyBook(2)
                    } else {
                        book.setIsMyBook(1)
                        logger.d("Start book download $bookId")
                    }
                    // Saved before adding, so a book whose save throws SQLException never reaches
                    // the result.
                    bookWithoutDetailsRepository.updateDatabase(book)
                    books.add(book)
                }
            } catch (e: SQLException) {
                // Only SQLException is caught; any other exception leaves the loop and ends the
                // whole call.
                logger.d(e, "Error getting/saving book during purchase completion")
            }
        }
        books.toList()
    }
}
