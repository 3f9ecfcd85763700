/*
 * Looks up a book by id through a callback listener rather than a return value.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import java.sql.SQLException

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded

@Deprecated(
    "Устаревший метод. Для вызова из Java следует использовать: ",
    ReplaceWith("{@link GetBookUseCase.invokeJavaSync()}")
)
class GetListBookItemJavaUseCase(private val bookInfoRepository: BookInfoRepository) {

    operator fun invoke(bookId: Long, listener: OnBookInfoLoaded) {
        // Id 0 is treated as no book, so the listener gets null at once and the repository is not
        // asked.
        if (bookId == 0L) {
            listener.onBookInfoLoaded(null)
            return
        }
        try {
            bookInfoRepository.getBookById(bookId, listener)
        } catch (e: SQLException) {
            throw RuntimeException("Error on getting book from db", e)
        }
    }
}
