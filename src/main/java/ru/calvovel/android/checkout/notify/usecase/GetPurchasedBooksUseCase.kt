/*
 * Loads purchased books by id on the IO dispatcher, marks each one as owned or as a preorder,
 * saves that mark and returns the books that were found. An id is dropped when its book can't be
 * loaded or when the load or save throws an SQLException. The result can therefore be shorter than
 * the input, but it keeps the input order.
 */
package ru.calvovel.android.checkout.notify.usecase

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
    suspend operator fun invoke(booksIds: List<Long>): List<Book> {
        return withContext(coroutineDispatcherProvider.io()) {
            booksIds.mapNotNull { bookId ->
                try {
                    // Both a left result and a result with no book become null here, and
                    // mapNotNull then drops that id.
                    val book = bookWithoutDetailsRepository.getBookWithoutDetails(BookWithoutDetailsConfig.ForceCache(bookId)).rightOrNull()?.book

                    if (book != null) {
                        // For example, a book that is soon in market gets isMyBook = 2, and any
                        // other book gets 1.
                        if (book.isSoonInMarket()) {
                            logger.i("logs4support:: Book available as preorder.")
                            book.isMyBook = 2
                        } else {
                            book.isMyBook = 1
                            logger.d("Start book download $bookId")
                        }
                        bookWithoutDetailsRepository.updateDatabase(book)
                        book
                    } else {
                        null
                    }
                } catch (e: SQLException) {
                    logger.d(e, "Error getting/saving book during purchase completion")
                    null
                }
            }
        }
    }
}
