/*
 * Loads each requested book from the cache, sets its flag to 2 when it is soon in market and to 1
 * otherwise, and saves it to the database. It runs on the IO dispatcher and returns the found
 * books in input order.
 */
package ru.calvovel.android.purchases.pendingorders.domain.usecase

import java.sql.SQLException
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetPurchasedBooksUseCase(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val bookRepository: BookRepository,
) {
    suspend operator fun invoke(booksIds: List<Long>): List<Book> = withContext(coroutineDispatcherProvider.io()) {
        booksIds.mapNotNull { bookId ->
            try {
                // A null from rightOrNull or a null book skips the block and drops this id. The
                // apply returns the book itself, not the updateDatabase result.
                bookRepository.getBook(bookId, RequestDataStrategy.FORCE_CACHE).rightOrNull()?.book?.apply {
                    if (isSoonInMarket()) {
                        logger.i("logs4support::", "Book available as preorder.")
                        setIsMyBook(2)
                    } else {
                        setIsMyBook(1)
                        logger.d("Start book download $bookId")
                    }
                    bookRepository.updateDatabase(this)
                }
            } catch (e: SQLException) {
                // Only SQLException is caught here. The failing id is dropped and the remaining
                // ids still run.
                logger.d(e, "Error getting/saving book during purchase completion")
                null
            }
        }
    }
}
