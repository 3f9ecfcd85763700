/*
 * Loads a book by id through the books DAO and wraps the result in Either, turning an SQLException
 * into Left. For webtoons it overlays the last read chapter id and number from the local db record
 * onto the returned book, changing that object in place before it is returned.
 */
package ru.calvovel.android.bookinfo.data.book

import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.utils.Either

internal class BookLocalDataSourceQueryClosure2(
    private val source: BookLocalDataSource,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Either<SQLException, Book?> {

    override suspend fun invoke(scope: CoroutineScope): Either<SQLException, Book?> {
        return try {
            val book = source.booksDao.getBookByHubIdId(bookId)
            // Non-webtoon books and a null lookup skip the overlay, and a null book still comes
            // back as Right(null).
            if (book?.isWebtoon == true) {
                // For a webtoon the last read chapter stored in the local db takes precedence
                val localDbBook = source.localDbBookDataSource.getLocalDbBook(bookId)
                // Each field falls back to the DAO value when the local record holds null, so a
                // missing local value never clears it.
                localDbBook?.let { bookLocal ->
                    book.webtoonLastReadChapterId =
                        bookLocal.webtoonLastReadChapterId ?: book.webtoonLastReadChapterId
                    book.webtoonLastReadChapterNumber =
                        bookLocal.webtoonLastReadChapterNumber ?: book.webtoonLastReadChapterNumber
                }
            }
            Either.Right(book)
        } catch (e: SQLException) {
            Either.Left(e)
        }
    }
}
