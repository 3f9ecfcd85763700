/*
 * Defines the storage contract for books. It covers single and bulk upserts from mini or full
 * models with their authors, and a fetch driven by RequestDataStrategy that also reports where the
 * data came from. It also covers targeted updates of flags, votes, status and annotations, plus
 * reads and removal. Most methods are suspend functions; the non-suspend deprecated variants exist
 * for Java callers. Failures come back either as RequestDataFailure in an Either or as a declared
 * SQLException, depending on the method.
 */
package ru.calvovel.android.bookinfo.foundation.domain

import java.sql.SQLException
import kotlin.Deprecated
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.BookWithDataOrigin
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

interface BookRepository {

    @Throws(SQLException::class)
    suspend fun createOrUpdateBook(miniBook: MiniBook, persons: List<Author>?): MiniBookDomain?

    suspend fun createOrUpdateMiniBookList(
        miniBookList: List<MiniBook>,
        persons: Map<Long, List<Author?>>?
    ): List<MiniBookDomain>

    /**
     * The persons map may be null, and its lists may contain null authors, so implementations must
     * handle both.
     */
    suspend fun createOrUpdateBookList(bookList: List<Book>, persons: Map<Long, List<Author?>>?): List<MiniBookDomain>

    /**
     * Failures are returned as RequestDataFailure instead of being thrown, and a success carries
     * the data together with its origin.
     */
    suspend fun getBook(artId: Long, requestDataStrategy: RequestDataStrategy): Either<RequestDataFailure, BookWithDataOrigin>

    /**
     * Updates only the named columns, and values may be null.
     */
    suspend fun updateArtFields(artId: Long, mapColumnsWithValues: Map<String, Any?>)

    suspend fun updateIsSubscribedToPreorderNotificationsInDb(bookId: Long, isSubscribed: Boolean)

    suspend fun updateBookVote(artId: Long, userRating: Int)

    suspend fun updateBookIsLikedValueInDb(bookId: Long, isLiked: Boolean)

    /**
     * Only the first annotations map is required; the other two may be null as a whole, and every
     * map allows null texts.
     */
    suspend fun saveBookAnnotationsInDb(
        annotationsInfo: Map<Long, String?>,
        originalAnnotationsInfo: Map<Long, String?>?,
        originalLitresAnnotationsInfo: Map<Long, String?>?
    )

    suspend fun getAnnotationByArtIdFromDb(artId: Long): String?

    suspend fun getAnnotationWithoutMarkingByArtIdFromDb(artId: Long): String?

    suspend fun updateBookCompleteStatusInDb(artId: Long, newStatus: Int)

    @Throws(SQLException::class)
    suspend fun clearIsMineStatusInDb()

    /**
     * These blocking variants can be called without a coroutine; Kotlin callers get a deprecation
     * warning when they use them.
     */
    @Deprecated("Only for Java-calls")
    @Throws(SQLException::class)
    fun getCustomBookListWithoutSuspendFromDb(): List<Book>

    suspend fun getCustomBookListFromDb(): List<Book>

    suspend fun getMiniBookFromDatabase(artId: Long): MiniBookDomain?

    suspend fun getArtByIdFromDb(artId: Long): Book?

    @Deprecated("Only for Java-calls")
    fun getArtByIdWithoutSuspendFromDb(artId: Long): Book?

    @Deprecated("Only for Java-calls")
    @Throws(SQLException::class)
    fun getArtBySyncIdWithoutSuspendFromDb(syncId: Long): Book?

    suspend fun updateDatabase(databaseModel: Book): Either<RequestDataFailure, Unit>

    /**
     * Unlike updateDatabase, removal narrows its failure type to UpdateDatabaseFailure only.
     */
    suspend fun removeFromDatabase(bookId: Long): Either<RequestDataFailure.UpdateDatabaseFailure, Unit>
}
