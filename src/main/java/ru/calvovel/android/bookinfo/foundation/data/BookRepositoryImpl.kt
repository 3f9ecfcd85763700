/*
 * Provides book data by combining a local book store with a remote book-card source. `getBook`
 * picks a path from the request strategy: it reads the cache, or fetches a card, writes it locally
 * and then reads the stored row back. The `save*` helpers each write one part of a fetched card
 * (links, right owners, synced books, tags, genres, subscriptions) and turn storage failures into
 * `RequestDataFailure.UpdateDatabaseFailure`. The three `createOrUpdate*` methods share one mutex,
 * write mini books, read them back and convert them to domain models. Most other overrides pass
 * straight through to `bookLocalDataSource`.
 */
package ru.calvovel.android.bookinfo.foundation.data

import java.sql.SQLException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.account.domain.AuthorSubscriptionStatus
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookMapper
import ru.calvovel.android.bookinfo.data.book.BookToLinkedBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.book.RightOwnersLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.book.GetBookFailure
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.BookWithDataOrigin
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity
import ru.calvovel.android.core.models.room.BookToLinkedBookEntity
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity
import ru.calvovel.android.core.models.room.RightOwnersEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.books.card.toEntity
import ru.calvovel.android.network.foundation.models.common.ArtDetailedPerson
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class BookRepositoryImpl(
    private val bookLocalDataSource: BookLocalDataSource,
    private val miniBookLocalDataSource: MiniBookLocalDataSource,
    private val remoteDataSource: BookRemoteDataSource,
    internal val bookMapper: BookMapper,
    private val rightOwnersLocalDataSource: RightOwnersLocalDataSource,
    private val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    internal val artFoldersLocalDataSource: ArtFoldersLocalDataSource,
    private val bookToLinkedBookLocalDataSource: BookToLinkedBookLocalDataSource,
    private val bookToAlternativeBookLocalDataSource: BookToAlternativeBookLocalDataSource,
    private val artTagRepository: ArtTagRepository,
    private val genreRepository: GenreRepository,
    private val bookToOperatorSubscriptionLocalDataSource: BookToOperatorSubscriptionLocalDataSource,
    private val bookConverter: BookConverter,
    private val authorSubscriptionsRepository: AuthorSubscriptionsRepository,
) : BookRepository {
    /**
     * Held by `createOrUpdateBook`, `createOrUpdateBookList` and `createOrUpdateMiniBookList`, so
     * that a write and its read-back run as one unit that the other two methods cannot interleave
     * with. No other method takes it.
     */
    private val mutex = Mutex()

    /**
     * A storage error becomes `GetFromDatabaseFailure`, and a missing row becomes
     * `DatabaseBookIsNull`. A found book is tagged complete or incomplete from its annotation and,
     * for podcast episodes, also its parent id.
     */
    suspend fun getFromDatabase(artId: Long): Either<RequestDataFailure, BookWithDataOrigin> {
        return when (val dbResult = bookLocalDataSource.query(artId)) {
            is Either.Left -> Either.Left(RequestDataFailure.GetFromDatabaseFailure(dbResult.value))
            is Either.Right -> {
                dbResult.value?.let { book ->
                    val dataOrigin = when (book.isPodcastEpisode) {
                        // A podcast episode counts as complete only with both an annotation and a
                        // positive parent id. For example, an annotation with `podcastParentId` 0
                        // gives `CacheWithIncompleteData`.
                        true -> if (book.annotation != null && book.podcastParentId > 0) {
                            BookDataOrigin.CacheWithCompleteData
                        } else {
                            BookDataOrigin.CacheWithIncompleteData
                        }

                        else -> if (book.annotation != null) {
                            BookDataOrigin.CacheWithCompleteData
                        } else {
                            BookDataOrigin.CacheWithIncompleteData
                        }
                    }
                    Either.Right(BookWithDataOrigin(book, dataOrigin))
                } ?: Either.Left(GetBookFailure.DatabaseBookIsNull)
            }
        }
    }

    /**
     * A transport failure is wrapped as a `Foundation` network failure. On success, only
     * `payload.data` is passed on.
     */
    suspend fun getFromNetwork(artId: Long): Either<RequestDataFailure, BookCardFoundationItem> {
        return when (val result = remoteDataSource.request(artId)) {
            is Either.Left -> Either.Left(
                RequestDataFailure.NetworkFailure(
                    commonNetworkFailure = CommonNetworkFailure.Foundation(result.value)
                )
            )

            is Either.Right -> Either.Right(result.value.payload.data)
        }
    }

    /**
     * Yields `Unit`, not the book, so callers such as `getBook` must read the database again to
     * get the stored result.
     */
    suspend fun getFromRemoteAndUpdateDatabase(artId: Long): Either<RequestDataFailure, Unit> {
        when (val data = getFromNetwork(artId)) {
            is Either.Left -> {
                // The network failure is returned unchanged, and nothing is written.
                return data
            }

            is Either.Right -> {
                return updateDatabase(data.value)
            }
        }
    }

    /**
     * Runs the closure object inside a `coroutineScope` and casts whatever it produces to the
     * expected `Either` without a check.
     */
    internal suspend fun updateDatabase(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        @Suppress("UNCHECKED_CAST")
        return coroutineScope(BookRepositoryImplUpdateDatabaseClosure3(this, item)) as Either<RequestDataFailure, Unit>
    }

    /**
     * A null version list is treated as empty, so the save still runs for `item.id` with no rows.
     * Each row pairs the card id with the alternative's id and art type number, and the method
     * reports success whatever the save does.
     */
    internal suspend fun saveAlternativeVersions(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        val alternativeBookEntities = (item.alternativeVersions ?: emptyList()).map {
            BookToAlternativeBookEntity(item.id, it.id, it.artType.number)
        }
        bookToAlternativeBookLocalDataSource.saveBookToAlternativeBookEntities(item.id, alternativeBookEntities)
        return Either.Right(Unit)
    }

    internal suspend fun saveArtTagTask(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        // Null tags are passed as an empty list rather than skipped.
        artTagRepository.updateLocalTagListByArtId(item.id, item.foundationTags ?: emptyList())
        return Either.Right(Unit)
    }

    internal suspend fun saveArtToGenreTask(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        // Null genres are likewise passed as an empty list rather than skipped.
        genreRepository.updateLocalGenreListByArtId(item.id, item.foundationGenres ?: emptyList())
        return Either.Right(Unit)
    }

    /**
     * Called with the card's persons. A null list becomes an empty update, and only persons whose
     * `isSubscribed` is non-null yield a status.
     */
    internal suspend fun saveAuthorSubscriptionStatuses(
        persons: List<ArtDetailedPerson>?
    ): Either<RequestDataFailure, Unit> {
        // Persons without a known subscription flag are skipped
        authorSubscriptionsRepository.updateAuthorSubscriptionStatuses(
            (persons ?: emptyList()).mapNotNull { person ->
                person.isSubscribed?.let { AuthorSubscriptionStatus(person.id, it) }
            }
        )
        return Either.Right(Unit)
    }

    internal suspend fun saveBookIdToOperatorSubscriptionId(
        item: BookCardFoundationItem
    ): Either<RequestDataFailure, Unit> {
        // The partner-subscription list is saved even when it is empty.
        val operatorSubscriptionEntities = item.availableInPartnerSubscriptionList.map {
            BookToOperatorSubscriptionEntity(item.id, it.id)
        }
        // A failed save becomes `UpdateDatabaseFailure`, and any success becomes `Right(Unit)`.
        return when (
            val result = bookToOperatorSubscriptionLocalDataSource.saveBookToOperatorSubscriptions(
                item.id,
                operatorSubscriptionEntities
            )
        ) {
            is Either.Left -> Either.Left(RequestDataFailure.UpdateDatabaseFailure(result.value))
            is Either.Right -> Either.Right(Unit)
        }
    }

    internal suspend fun saveLinkedBooks(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        val linkedArts = item.linkedArts
        // With no linked arts, nothing is written, and any links already stored for this card stay
        // as they are.
        if (linkedArts.isNullOrEmpty()) {
            return Either.Right(Unit)
        }
        val linkedBookEntities = linkedArts.map {
            BookToLinkedBookEntity(item.id, it.id, it.linkedArtGroup.toEntity())
        }
        // Each linked art is also mapped to a full `Book`, so it can be stored as a book of its
        // own.
        val linkedBooks = linkedArts.map { bookMapper.map(it) }
        // The link rows are saved before the books, and the book writes still run if this save
        // fails.
        val saveEntitiesResult =
            bookToLinkedBookLocalDataSource.saveBookToLinkedBookEntities(item.id, linkedBookEntities)
        // Only linked books that are not stored locally yet are written
        val updateResults: List<Either<RequestDataFailure, Unit>> = linkedBooks.map { book ->
            if (!bookLocalDataSource.checkIfBookExists(book.hubId)) {
                // Writes through `updateBookInLocalDataSource`, so a storage error arrives already
                // wrapped as `UpdateDatabaseFailure`.
                updateBookInLocalDataSource(book)
            } else {
                Either.Right(Unit)
            }
        }
        val saveEntitiesFailure = when (saveEntitiesResult) {
            is Either.Left -> RequestDataFailure.UpdateDatabaseFailure(saveEntitiesResult.value)
            is Either.Right -> null
        }
        // Only the first failed book write is kept. For example, with three linked books where the
        // second and third fail, the second one's failure is reported.
        val updateFailure = updateResults.firstOrNull { it is Either.Left }?.leftOrNull()
        // A failure to save the link rows takes priority over any book-write failure.
        if (saveEntitiesFailure != null) {
            return Either.Left(saveEntitiesFailure)
        }
        if (updateFailure != null) {
            return Either.Left(updateFailure)
        }
        return Either.Right(Unit)
    }

    internal suspend fun saveRightOwners(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        // An owner with a null name is stored with an empty-string name rather than dropped.
        val rightOwners = item.rightOwners?.map {
            RightOwnersEntity(item.id, it.name ?: "")
        }
        // A null or empty owner list skips the save, so existing owners are not touched.
        if (rightOwners.isNullOrEmpty()) {
            return Either.Right(Unit)
        }
        return when (val result = rightOwnersLocalDataSource.saveRightOwners(item.id, rightOwners)) {
            is Either.Left -> Either.Left(RequestDataFailure.UpdateDatabaseFailure(result.value))
            is Either.Right -> result
        }
    }

    internal suspend fun saveSequenceInfoTask(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        // Sequence data is read from the whole card by the local source, and only its failure is
        // wrapped here.
        return when (val result = bookLocalDataSource.saveSequenceInfo(item)) {
            is Either.Left -> Either.Left(RequestDataFailure.UpdateDatabaseFailure(result.value))
            is Either.Right -> result
        }
    }

    internal suspend fun saveSyncedBooks(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        // Each synchronization becomes a `SyncedBook` of its id and its text and audio art ids,
        // and no save happens when there are none.
        val syncedBooks = item.synchronizations?.map {
            SyncedBook(it.id, it.textArtId, it.audioArtId)
        }
        if (syncedBooks.isNullOrEmpty()) {
            return Either.Right(Unit)
        }
        return when (val result = syncedBookLocalDataSource.saveSyncedBooks(item.id, syncedBooks)) {
            is Either.Left -> Either.Left(RequestDataFailure.UpdateDatabaseFailure(result.value))
            is Either.Right -> result
        }
    }

    @Throws(SQLException::class)
    override suspend fun clearIsMineStatusInDb() {
        // `SQLException` from the local source propagates to the caller.
        bookLocalDataSource.clearIsMineStatus()
    }

    @Suppress("DuplicatedCode")
    @Throws(SQLException::class)
    override suspend fun createOrUpdateBook(miniBook: MiniBook, persons: List<Author>?): MiniBookDomain? {
        // After writing, the row is re-read by `hubId` and converted. The result is null if the
        // read-back finds nothing.
        return mutex.withLock {
            miniBookLocalDataSource.createOrUpdateBook(miniBook, persons)
            val book = miniBookLocalDataSource.queryForId(miniBook.hubId)
            book?.let { bookConverter.databaseMiniBookMapToDomainMiniBook(it) }
        }
    }

    @Suppress("DuplicatedCode")
    override suspend fun createOrUpdateBookList(
        bookList: List<Book>,
        persons: Map<Long, List<Author?>>?
    ): List<MiniBookDomain> {
        return mutex.withLock {
            // Null authors are dropped from each id's list before the write, and a null map is
            // passed on as null.
            miniBookLocalDataSource.createOrUpdateBookList(bookList, persons?.mapValues { it.value.filterNotNull() })
            // Rows are re-read by the input's `hubId`s, and the result holds one domain model per
            // row returned.
            val convertedBooks = miniBookLocalDataSource.getByIds(bookList.map { it.hubId })
            convertedBooks.map {
                bookConverter.databaseMiniBookMapToDomainMiniBook(it)
            }
        }
    }

    @Suppress("DuplicatedCode")
    override suspend fun createOrUpdateMiniBookList(
        miniBookList: List<MiniBook>,
        persons: Map<Long, List<Author?>>?
    ): List<MiniBookDomain> {

        return mutex.withLock {
            // Same write, read-back and convert sequence as `createOrUpdateBookList`, but taking
            // `MiniBook` input.
            miniBookLocalDataSource.createOrUpdateMiniBookList(miniBookList, persons?.mapValues { it.value.filterNotNull() })
            val convertedBooks = miniBookLocalDataSource.getByIds(miniBookList.map { it.hubId })
            convertedBooks.map {
                bookConverter.databaseMiniBookMapToDomainMiniBook(it)
            }
        }
    }

    /**
     * Shared by `saveLinkedBooks` and the public `updateDatabase(Book)`. It wraps a storage error
     * as `UpdateDatabaseFailure` and passes success through.
     */
    suspend fun updateBookInLocalDataSource(book: Book): Either<RequestDataFailure, Unit> {
        return when (val result = bookLocalDataSource.update(book)) {
            is Either.Left -> Either.Left(RequestDataFailure.UpdateDatabaseFailure(result.value))
            is Either.Right -> result
        }
    }

    override suspend fun getAnnotationByArtIdFromDb(artId: Long): String? {
        return bookLocalDataSource.getAnnotationByArtId(artId)
    }

    override suspend fun getAnnotationWithoutMarkingByArtIdFromDb(artId: Long): String? {
        return bookLocalDataSource.getAnnotationWithoutMarkingByArtId(artId)
    }

    override suspend fun getArtByIdFromDb(artId: Long): Book? {
        return bookLocalDataSource.getArtById(artId)
    }

    /**
     * Non-suspending variant kept for Java callers, as the annotation states.
     */
    @Deprecated("Only for Java-calls")
    override fun getArtByIdWithoutSuspendFromDb(artId: Long): Book? {
        return bookLocalDataSource.getArtByIdWithoutSuspend(artId)
    }

    /**
     * Looks up a book by sync id without suspending. It can throw `SQLException`.
     */
    @Deprecated("Only for Java-calls")
    @Throws(SQLException::class)
    override fun getArtBySyncIdWithoutSuspendFromDb(syncId: Long): Book? {
        return bookLocalDataSource.getArtBySyncId(syncId)
    }

    /**
     * `FORCE_CACHE` reads only the database. `FORCE_NETWORK` always fetches and stores, then
     * re-reads and marks the result `Remote`. `CACHE_OR_NETWORK` falls back to the network only
     * when the cache read fails. So a cached book without an annotation is returned as
     * `CacheWithIncompleteData`, with no fetch.
     */
    override suspend fun getBook(
        artId: Long,
        requestDataStrategy: RequestDataStrategy
    ): Either<RequestDataFailure, BookWithDataOrigin> {
        return when (requestDataStrategy) {
            RequestDataStrategy.FORCE_CACHE -> getFromDatabase(artId)
            // A fetch or storage failure ends here, before the database is read again.
            RequestDataStrategy.FORCE_NETWORK -> when (val updateFromRemoteResult = getFromRemoteAndUpdateDatabase(artId)) {
                is Either.Left -> updateFromRemoteResult

                is Either.Right -> when (val getFromDbResult = getFromDatabase(artId)) {
                    is Either.Left -> getFromDbResult
                    is Either.Right -> Either.Right(
                        getFromDbResult.value.copy(
                            dataOrigin = BookDataOrigin.Remote
                        )
                    )
                }
            }

            // The inner re-read shadows the outer `getFromDbResult`, and only a successful re-read
            // is relabelled `Remote`.
            RequestDataStrategy.CACHE_OR_NETWORK -> when (val getFromDbResult = getFromDatabase(artId)) {
                is Either.Left -> when (val updateFromRemoteResult = getFromRemoteAndUpdateDatabase(artId)) {
                    is Either.Left -> updateFromRemoteResult
                    is Either.Right -> when (val getFromDbResult = getFromDatabase(artId)) {
                        is Either.Left -> getFromDbResult
                        is Either.Right -> Either.Right(
                            getFromDbResult.value.copy(
                                dataOrigin = BookDataOrigin.Remote
                            )
                        )
                    }
                }

                is Either.Right -> getFromDbResult
            }
        }
    }

    override suspend fun getCustomBookListFromDb(): List<Book> {
        return bookLocalDataSource.getCustomBookList()
    }

    /**
     * Non-suspending variant for Java callers. It can throw `SQLException`.
     */
    @Deprecated("Only for Java-calls")
    @Throws(SQLException::class)
    override fun getCustomBookListWithoutSuspendFromDb(): List<Book> {
        return bookLocalDataSource.getCustomBookListWithoutSuspend()
    }

    /**
     * Converts a stored full `Book` into the mini-book domain model, and returns null when no row
     * matches.
     */
    override suspend fun getMiniBookFromDatabase(artId: Long): MiniBookDomain? {
        return bookLocalDataSource.getArtById(artId)?.let {
            bookConverter.databaseBookMapToDomainMiniBook(it)
        }
    }

    override suspend fun removeFromDatabase(bookId: Long): Either<RequestDataFailure.UpdateDatabaseFailure, Unit> {
        // Only `SQLException` is caught and wrapped. Any other exception propagates to the caller.
        return try {
            bookLocalDataSource.remove(bookId)
            Either.Right(Unit)
        } catch (ex: SQLException) {
            Either.Left(RequestDataFailure.UpdateDatabaseFailure(ex))
        }
    }

    override suspend fun saveBookAnnotationsInDb(
        annotationsInfo: Map<Long, String?>,
        originalAnnotationsInfo: Map<Long, String?>?,
        originalLitresAnnotationsInfo: Map<Long, String?>?
    ) {
        // The three annotation maps are passed through unchanged, with the original maps allowed
        // to be null.
        bookLocalDataSource.saveBookAnnotations(
            annotationsInfo,
            originalAnnotationsInfo,
            originalLitresAnnotationsInfo
        )
    }

    override suspend fun updateArtFields(artId: Long, mapColumnsWithValues: Map<String, Any?>) {
        // Map keys are column names passed as-is to the local source, and values may be null.
        bookLocalDataSource.updateArtFields(artId, mapColumnsWithValues)
    }

    override suspend fun updateBookCompleteStatusInDb(artId: Long, newStatus: Int) {
        // The status integer is stored as given, with no range check here.
        bookLocalDataSource.updateBookCompleteStatus(artId, newStatus)
    }

    override suspend fun updateBookIsLikedValueInDb(bookId: Long, isLiked: Boolean) {
        bookLocalDataSource.updateBookIsLikedValue(bookId, isLiked)
    }

    override suspend fun updateBookVote(artId: Long, userRating: Int) {
        bookLocalDataSource.updateBookVote(artId, userRating)
    }

    /**
     * Overloads the internal `updateDatabase(BookCardFoundationItem)`. This one stores an
     * already-mapped `Book` directly.
     */
    override suspend fun updateDatabase(databaseModel: Book): Either<RequestDataFailure, Unit> {
        return updateBookInLocalDataSource(book = databaseModel)
    }

    override suspend fun updateIsSubscribedToPreorderNotificationsInDb(bookId: Long, isSubscribed: Boolean) {
        // The new flag value is passed through to the local source unchanged.
        bookLocalDataSource.updateIsSubscribedToPreorderNotifications(bookId, isSubscribed)
    }
}
