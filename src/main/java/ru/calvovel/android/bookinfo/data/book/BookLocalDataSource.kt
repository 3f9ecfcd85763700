/*
 * Reads and updates book rows in the local ORMLite database through a BooksDao taken from the
 * DatabaseHelper once, when the object is built. Most suspend methods move their work to the IO
 * dispatcher with withContext. Some pass an inline block and others pass a closure object that
 * captures this data source and the call's arguments. The methods without suspend, and the two
 * suspend methods that call withContext nowhere, run on the caller's thread. Rows are matched by
 * the "_id", "custom_sync_id" and "is_custom_book" columns. Errors come back either as
 * Either<SQLException, …> or as a thrown SQLException.
 */
package ru.calvovel.android.bookinfo.data.book

import com.j256.ormlite.stmt.UpdateBuilder
import java.sql.SQLException
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.BooksTableWriteLock
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.BooksDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

@AllOpen
class BookLocalDataSource(
    internal val databaseHelper: DatabaseHelper,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val bookSaveProcessor: BookSaveProcessor,
    internal val localDbBookDataSource: LocalDbBookDataSource,
    internal val booksTableWriteLock: BooksTableWriteLock,
) {
    /**
     * Fetched once and shared by every method, so all queries go through this one DAO instance.
     */
    val booksDao: BooksDao = databaseHelper.getBooksDao()

    /**
     * The query runs inside a closure object on the IO dispatcher, and the result is the Either
     * that the closure returns.
     */
    suspend fun query(bookId: Long): Either<SQLException, Book?> =
        withContext(coroutineDispatcherProvider.io(), BookLocalDataSourceQueryClosure2(this, bookId))

    suspend fun getArtById(artId: Long): Book? = withContext(coroutineDispatcherProvider.io()) {
        return@withContext booksDao.queryForId(artId)
    }

    fun getArtByIdWithoutSuspend(artId: Long): Book? {
        // Matches the same "_id" key as getArtById but runs on the calling thread, so it must not
        // be called from the main thread. It returns null when no row matches.
        return booksDao.queryBuilder().where().eq("_id", artId).queryForFirst()
    }

    @Throws(SQLException::class)
    fun getArtBySyncId(syncId: Long): Book? {
        // queryForFirst returns only the first row with this sync id, so duplicate sync ids would
        // go unnoticed here.
        return booksDao.queryBuilder().where().eq("custom_sync_id", syncId).queryForFirst()
    }

    suspend fun getCustomBookList(): List<Book> = withContext(coroutineDispatcherProvider.io()) {
        return@withContext booksDao.queryBuilder().where().eq("is_custom_book", true).query()
    }.orEmpty()

    @Throws(SQLException::class)
    fun getCustomBookListWithoutSuspend(): List<Book> {
        return booksDao.queryBuilder().where().eq("is_custom_book", true).query().orEmpty()
    }

    suspend fun checkIfBookExists(bookId: Long): Boolean = withContext(coroutineDispatcherProvider.io()) {
        return@withContext booksDao.idExists(bookId)
    }

    /**
     * The Int comes from the closure run on the IO dispatcher.
     */
    suspend fun remove(bookId: Long): Int =
        withContext(coroutineDispatcherProvider.io(), BookLocalDataSourceRemoveClosure2(this, bookId))

    suspend fun saveBookAnnotations(
        annotationsInfo: Map<Long, String?>,
        originalAnnotationsInfo: Map<Long, String?>?,
        originalLitresAnnotationsInfo: Map<Long, String?>?
    ): Unit = withContext(
        coroutineDispatcherProvider.io(),
        BookLocalDataSourceSaveBookAnnotationsClosure2(
            this,
            annotationsInfo,
            originalAnnotationsInfo,
            originalLitresAnnotationsInfo
        )
    )

    // Writes every annotation into the given column of the book with the matching id.
    internal fun saveBookAnnotationsInColumn(annotations: Map<Long, String?>, columnName: String) {
        // An empty map issues no updates. Each entry becomes its own update call, and no
        // transaction is opened here.
        for ((bookId, annotation) in annotations) {
            booksDao.updateBookFieldValue(bookId, columnName, annotation)
        }
    }

    suspend fun update(databaseModel: Book): Either<SQLException, Unit> =
        withContext(coroutineDispatcherProvider.io(), BookLocalDataSourceUpdateClosure2(this, databaseModel))

    @Throws(SQLException::class)
    suspend fun clearIsMineStatus() {
        val updateBuilder: UpdateBuilder<Book, Long> = booksDao.updateBuilder()
        // The ne filter limits the update to rows where is_mine is not already 0. The count of
        // changed rows that update() returns is thrown away.
        updateBuilder.where().ne("is_mine", 0)
        updateBuilder.updateColumnValue("is_mine", 0)
        updateBuilder.update()
    }

    suspend fun updateBookCompleteStatus(artId: Long, newStatus: Int) {
        withContext(
            coroutineDispatcherProvider.io(),
            BookLocalDataSourceUpdateBookCompleteStatusClosure2(this, artId, newStatus)
        )
    }

    suspend fun updateBookVote(artId: Long, userRating: Int) {
        withContext(
            coroutineDispatcherProvider.io(),
            BookLocalDataSourceUpdateBookVoteClosure2(this, artId, userRating)
        )
    }

    suspend fun updateBookIsLikedValue(bookId: Long, isLiked: Boolean) {
        // Runs on the caller's dispatcher, unlike the other update methods.
        booksDao.updateBookFieldValue(bookId, "is_liked", isLiked)
    }

    suspend fun updateArtFields(artId: Long, mapColumnsWithValues: Map<String, Any?>) {
        withContext(
            coroutineDispatcherProvider.io(),
            BookLocalDataSourceUpdateArtFieldsClosure2(this, artId, mapColumnsWithValues)
        )
    }

    suspend fun getAnnotationWithoutMarkingByArtId(artId: Long): String? = withContext(coroutineDispatcherProvider.io()) {
        // selectColumns loads only the two annotation columns, so the other fields of the returned
        // Book are not filled.
        val book = booksDao.queryBuilder()
            .selectColumns(
                "column_original_litres_annotation", "column_original_html_annotation"
            ).where().eq("_id", artId).queryForFirst()

        // ifBlank turns an empty or whitespace-only value into null, which moves to the next
        // choice. For example, a Litres annotation of "  " falls through to the HTML annotation.
        // If both are blank or missing, the result is null.
        return@withContext book?.originalLitresAnnotation?.ifBlank { null }
            ?: book?.originalHtmlAnnotation?.ifBlank { null }
    }

    suspend fun getAnnotationByArtId(artId: Long): String? = withContext(coroutineDispatcherProvider.io()) {
        // Only the annotation column is selected. The result is null when there is no row with
        // that id.
        return@withContext booksDao.queryBuilder()
            .selectColumns("annotation").where()
            .eq("_id", artId)
            .queryForFirst()
            ?.annotation
    }

    suspend fun saveSequenceInfo(book: BookCardFoundationItem): Either<SQLException, Unit> =
        withContext(coroutineDispatcherProvider.io(), BookLocalDataSourceSaveSequenceInfoClosure2(book, this))

    suspend fun updateIsSubscribedToPreorderNotifications(
        bookId: Long,
        isSubscribed: Boolean
    ) {
        withContext(
            coroutineDispatcherProvider.io(),
            BookLocalDataSourceUpdateIsSubscribedToPreorderNotificationsClosure2(this, bookId, isSubscribed)
        )
    }
}
