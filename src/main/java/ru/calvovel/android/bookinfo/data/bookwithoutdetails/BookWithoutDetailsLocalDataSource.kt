/*
 * Local database access for books that lack details, reading and writing through the books DAO and
 * the DAOs held by the database helper. Nearly every method moves its work to the IO dispatcher,
 * but updateBookIsLikedValue runs in the caller's context. Some methods catch SQLException and
 * return it as Either.Left; the others let it propagate to the caller. query merges webtoon
 * reading progress from the local DB book source into the loaded Book. update saves inside a
 * transaction and then passes a MiniBook to the save processor.
 */
package ru.calvovel.android.bookinfo.data.bookwithoutdetails

import com.j256.ormlite.misc.TransactionManager
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.BooksDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookToSequence
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import java.sql.SQLException

@AllOpen
class BookWithoutDetailsLocalDataSource(
    val booksDao: BooksDao,
    val databaseHelper: DatabaseHelper,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val bookSaveProcessor: BookSaveProcessor,
    val localDbBookDataSource: LocalDbBookDataSource
) {
    /**
     * Returns true only when the DAO finds a row with this id.
     */
    suspend fun checkIfBookExists(bookId: Long): Boolean {
        return withContext(coroutineDispatcherProvider.io()) {
            booksDao.idExists(bookId)
        }
    }

    suspend fun query(bookId: Long): Either<SQLException, Book?> {
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                // A missing row gives Right(null), and the apply block then runs only for a found
                // book.
                Either.Right(booksDao.getBookByHubIdId(bookId)?.apply {
                    if (isWebtoon) {
                        // Local progress values replace the DAO's values only when they are
                        // non-null. For example, a local chapter id of null keeps the stored id,
                        // while a local number of 12 overwrites it.
                        localDbBookDataSource.getLocalDbBook(bookId)?.let { localDbBook ->
                            webtoonLastReadChapterId = localDbBook.webtoonLastReadChapterId ?: webtoonLastReadChapterId
                            webtoonLastReadChapterNumber = localDbBook.webtoonLastReadChapterNumber ?: webtoonLastReadChapterNumber
                        }
                    }
                })
            } catch (e: SQLException) {
                Either.Left(e)
            }
        }
    }

    /**
     * Returns the DAO's deleted-row count, which is 0 when no book has this id.
     */
    suspend fun remove(bookId: Long): Int {
        return withContext(coroutineDispatcherProvider.io()) {
            booksDao.deleteById(bookId)
        }
    }

    /**
     * Each map entry updates the "annotation" column of one book, and a null annotation is written
     * as the value. The loop has no transaction, so an exception stops it with the earlier entries
     * already written.
     */
    suspend fun saveBookAnnotations(annotationsInfo: Map<Long, String?>) {
        withContext(coroutineDispatcherProvider.io()) {
            annotationsInfo.forEach { (bookId, annotation) ->
                databaseHelper.booksDao.updateBookFieldValue(bookId, "annotation", annotation)
            }
        }
    }

    suspend fun saveSequenceInfo(book: BookCardFoundationItem): Either<SQLException, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            try {
                // A null series list writes nothing and still returns Right(Unit). Links are
                // created only for sequences already present in the sequences table; all other
                // series are skipped.
                book.series?.forEach { series ->
                    if (databaseHelper.sequencesDao.idExists(series.id)) {
                        databaseHelper.bookIdToSequenceIdDao.createOrUpdate(
                            BookToSequence(
                                Book.createBookForDatabaseId(book.id),
                                Sequence(series.id),
                                series.artOrder
                            )
                        )
                    }
                }
                Either.Right(Unit)
            } catch (e: SQLException) {
                Either.Left(e)
            }
        }
    }

    suspend fun update(databaseModel: Book): Either<SQLException, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            withContext(coroutineDispatcherProvider.io()) {
                try {
                    // The create-or-update callable runs in a single transaction on the DAO's
                    // connection source. A SQLException here returns Left, and
                    // processBookAfterSave is then never reached.
                    TransactionManager.callInTransaction(
                        booksDao.connectionSource,
                        CreateOrUpdateBookCallable(this@BookWithoutDetailsLocalDataSource, databaseModel)
                    )
                    bookSaveProcessor.processBookAfterSave(MiniBook(databaseModel))
                    Either.Right(Unit)
                } catch (e: SQLException) {
                    Either.Left(e)
                }
            }
        }
    }

    suspend fun updateBookIsLikedValue(bookId: Long, isLiked: Boolean) {
        // Writes the is_liked column directly, without switching dispatcher.
        booksDao.updateBookFieldValue(bookId, "is_liked", isLiked)
    }

    suspend fun updateIsSubscribedToPreorderNotifications(bookId: Long, isSubscribed: Boolean) {
        // The closure is the block run on the IO dispatcher, built from this source, the book id
        // and the flag.
        withContext(
            coroutineDispatcherProvider.io(),
            BookWithoutDetailsLocalDataSourceUpdateIsSubscribedToPreorderNotificationsClosure2(this, bookId, isSubscribed)
        )
    }
}
