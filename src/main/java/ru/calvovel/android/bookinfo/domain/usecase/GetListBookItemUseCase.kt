/*
 * Suspending lookup of a book's list item by id: id 0 yields null without a query, and any other
 * id is read from the repository off the caller's thread.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import java.sql.SQLException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

@AllOpen
class GetListBookItemUseCase(
    private val bookInfoRepository: BookInfoRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend operator fun invoke(bookId: Long): MiniBookDomain? {
        if (bookId == 0L) {
            return null
        }
        // The repository call runs on the injected dispatcher, which defaults to Dispatchers.IO
        // and can be replaced through the constructor.
        return withContext(ioDispatcher) {
            try {
                bookInfoRepository.getListBookInfoById(bookId)
            } catch (e: SQLException) {
                throw RuntimeException("Error on getting book from db", e)
            }
        }
    }
}
