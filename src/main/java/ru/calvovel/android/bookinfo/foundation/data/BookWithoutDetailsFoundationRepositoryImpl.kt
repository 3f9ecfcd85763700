/*
 * Loads one book for display from the local database, the network, or both, depending on the
 * requested config, and marks where the data came from. A network fetch unwraps the response into
 * a BookCardFoundationItem, writes it through the item-level updateDatabase, and then reads the
 * book back from the database, so callers always get the stored row rather than the raw response.
 * The internal save methods each take that same item and write one kind of related data, turning
 * SQL errors into UpdateDatabaseFailure. All results travel as Either, with RequestDataFailure on
 * the Left.
 */
package ru.calvovel.android.bookinfo.foundation.data

import java.sql.SQLException
import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToLinkedBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.bookwithoutdetails.BookWithoutDetailsLocalDataSource
import ru.calvovel.android.bookinfo.data.bookwithoutdetails.BookWithoutDetailsMapper
import ru.calvovel.android.bookinfo.data.book.RightOwnersLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.bookwithoutdetails.BookWithoutDetailsConfig
import ru.calvovel.android.bookinfo.foundation.domain.BookWithoutDetailsFoundationRepository
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.BookWithDataOrigin
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity
import ru.calvovel.android.core.models.room.BookToLinkedBookEntity
import ru.calvovel.android.core.models.room.BookToOperatorSubscriptionEntity
import ru.calvovel.android.core.models.room.RightOwnersEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftFlatMap
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.books.card.toEntity
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataFailure

/**
 * Book rows and their sequence info go through localDataSource, while each kind of related data
 * has its own data source or repository.
 */
class BookWithoutDetailsFoundationRepositoryImpl(
    private val localDataSource: BookWithoutDetailsLocalDataSource,
    private val remoteDataSource: BookWithoutDetailsRemoteFoundationDataSource,
    internal val mapper: BookWithoutDetailsMapper,
    private val rightOwnersLocalDataSource: RightOwnersLocalDataSource,
    private val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    internal val artFoldersLocalDataSource: ArtFoldersLocalDataSource,
    private val bookToLinkedBookLocalDataSource: BookToLinkedBookLocalDataSource,
    private val bookToAlternativeBookLocalDataSource: BookToAlternativeBookLocalDataSource,
    private val artTagRepository: ArtTagRepository,
    private val genreRepository: GenreRepository,
    private val bookToOperatorSubscriptionLocalDataSource: BookToOperatorSubscriptionLocalDataSource,
) : BookWithoutDetailsFoundationRepository {

    /**
     * Only SQLException is turned into a Left; any other exception thrown by remove propagates to
     * the caller.
     */
    override suspend fun removeFromDatabase(bookId: Long): Either<RequestDataFailure.UpdateDatabaseFailure, Unit> {
        return try {
            localDataSource.remove(bookId)
            Either.Right(Unit)
        } catch (ex: SQLException) {
            Either.Left(RequestDataFailure.UpdateDatabaseFailure(ex))
        }
    }

    override suspend fun updateDatabase(databaseModel: Book): Either<RequestDataFailure, Unit> {
        return updateBookInLocalDataSource(databaseModel)
    }

    /**
     * CacheOrNetwork goes to the network on any database Left, including DatabaseBookIsNull, but a
     * cached book with incomplete data is a Right and is returned without fetching. ForceNetwork
     * re-reads the row after writing it and overrides its origin with Remote.
     */
    override suspend fun getBookWithoutDetails(config: BookWithoutDetailsConfig): Either<RequestDataFailure, BookWithDataOrigin> {
        return when (config) {
            is BookWithoutDetailsConfig.ForceCache -> getFromDatabase(config.bookId)

            is BookWithoutDetailsConfig.ForceNetwork ->
                getFromRemoteAndUpdateDatabase(config.bookId)
                    .flatMapRight { getFromDatabase(config.bookId) }
                    .mapRight { it.copy(dataOrigin = BookDataOrigin.Remote) }

            is BookWithoutDetailsConfig.CacheOrNetwork ->
                getFromDatabase(config.bookId)
                    .leftFlatMap {
                        getFromRemoteAndUpdateDatabase(config.bookId)
                            .flatMapRight { getFromDatabase(config.bookId) }
                            .mapRight { cacheBook ->
                                cacheBook.copy(dataOrigin = BookDataOrigin.Remote)
                            }
                    }
        }
    }

    /**
     * A row the query does not find comes back as Right(null), which becomes the
     * DatabaseBookIsNull failure so that callers can fall back to the network.
     */
    private suspend fun getFromDatabase(bookId: Long): Either<RequestDataFailure, BookWithDataOrigin> {
        return localDataSource.query(bookId)
            .mapLeft<RequestDataFailure> { sqlException -> RequestDataFailure.GetFromDatabaseFailure(sqlException) }
            .flatMapRight { data ->
                when (data) {
                    null -> {
                        Either.Left(BookWithoutDetailsConfig.Failure.DatabaseBookIsNull)
                    }

                    else -> {
                        val dataOrigin =
                            if (data.isPodcastEpisode) {
                                // A podcast episode also needs a positive podcastParentId; for
                                // example, an episode with an annotation but podcastParentId 0 is
                                // CacheWithIncompleteData.
                                if (data.annotation != null && data.podcastParentId > 0) BookDataOrigin.CacheWithCompleteData else BookDataOrigin.CacheWithIncompleteData
                            } else {
                                if (data.annotation != null) BookDataOrigin.CacheWithCompleteData else BookDataOrigin.CacheWithIncompleteData
                            }

                        Either.Right(
                            BookWithDataOrigin(
                                data,
                                dataOrigin,
                            ),
                        )
                    }
                }
            }
    }

    /**
     * The Unit result means success only; the caller has to query the database to get the book.
     */
    private suspend fun getFromRemoteAndUpdateDatabase(bookId: Long): Either<RequestDataFailure, Unit> {
        return getFromNetwork(bookId)
            .flatMapRight { databaseModel ->
                updateDatabase(databaseModel)
            }
    }

    /**
     * Network errors are wrapped as a Foundation network failure, and only payload.data of a
     * successful response is kept.
     */
    private suspend fun getFromNetwork(bookId: Long): Either<RequestDataFailure, BookCardFoundationItem> {
        return remoteDataSource.request(bookId)
            .mapLeft { networkException -> RequestDataFailure.NetworkFailure(CommonNetworkFailure.Foundation(networkException)) }
            .mapRight { response -> response.payload.data }
    }

    /**
     * Overloads the public updateDatabase(Book) by parameter type; this one takes a whole fetched
     * card and runs its writes inside a coroutineScope, so it returns only once work started in
     * that scope has finished.
     */
    internal suspend fun updateDatabase(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        return coroutineScope(BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseClosure3(this, item))
    }

    /**
     * Writes the book row through the same path as the public updateDatabase(Book).
     */
    internal suspend fun updateBook(book: Book): Either<RequestDataFailure, Unit> {
        return updateBookInLocalDataSource(book)
    }

    internal suspend fun saveSequenceInfoTask(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        return localDataSource.saveSequenceInfo(item)
            .mapLeft { sqlException -> RequestDataFailure.UpdateDatabaseFailure(sqlException) }
    }

    /**
     * A right owner with a null name is stored with an empty string as its name.
     */
    internal suspend fun saveRightOwners(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        val rightOwners = item.rightOwners?.map { rightOwner ->
            RightOwnersEntity(item.id, rightOwner.name ?: "")
        }
        // A null or empty list skips the data source call entirely, so an empty server list does
        // not touch owners already saved for this book.
        if (rightOwners.isNullOrEmpty()) {
            return Either.Right(Unit)
        }
        return rightOwnersLocalDataSource.saveRightOwners(item.id, rightOwners)
            .mapLeft { sqlException -> RequestDataFailure.UpdateDatabaseFailure(sqlException) }
    }

    internal suspend fun saveSyncedBooks(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        val syncedBooks = item.synchronizations?.map { synchronization ->
            SyncedBook(synchronization.id, synchronization.textArtId, synchronization.audioArtId)
        }
        // Same skip rule as right owners: with no synchronizations nothing is written for this
        // book.
        if (syncedBooks.isNullOrEmpty()) {
            return Either.Right(Unit)
        }
        return syncedBookLocalDataSource.saveSyncedBooks(item.id, syncedBooks)
            .mapLeft { sqlException -> RequestDataFailure.UpdateDatabaseFailure(sqlException) }
    }

    /**
     * Writes the link rows and then the linked book rows; both steps run before either result is
     * checked, so a failed link save does not stop the book saves.
     */
    internal suspend fun saveLinkedBooks(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        val linkedArts = item.linkedArts
        if (linkedArts.isNullOrEmpty()) {
            return Either.Right(Unit)
        }
        val linkedBookEntities = linkedArts.map { art ->
            BookToLinkedBookEntity(item.id, art.id, art.linkedArtGroup.toEntity())
        }
        // Each linked art is mapped to a Book by the mapper before the existence check below uses
        // its hubId.
        val linkedBooks = linkedArts.map { art -> mapper.map(art) }
        val saveLinksResult = bookToLinkedBookLocalDataSource.saveBookToLinkedBookEntities(item.id, linkedBookEntities)
        // Linked books are stored only if they are not in the database yet
        val saveBooksResults = linkedBooks.map { book ->
            if (!localDataSource.checkIfBookExists(book.hubId)) {
                updateBookInLocalDataSource(book)
            } else {
                Either.Right(Unit)
            }
        }
        // When both steps fail, the link failure is returned; for example, if the link save and
        // two book saves all fail, only the link save's failure reaches the caller.
        val saveLinksFailure = saveLinksResult
            .mapLeft { sqlException -> RequestDataFailure.UpdateDatabaseFailure(sqlException) }
            .leftOrNull()
        // Only the first failed book save is reported; later failures are dropped.
        val saveBooksFailure = saveBooksResults
            .firstOrNull { it is Either.Left }
            ?.let { (it as? Either.Left)?.value }
        if (saveLinksFailure != null) {
            return Either.Left(saveLinksFailure)
        }
        if (saveBooksFailure != null) {
            return Either.Left(saveBooksFailure)
        }
        return Either.Right(Unit)
    }

    internal suspend fun saveAlternativeVersions(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        // A null list becomes empty and is still passed to the data source, unlike the right
        // owners and synced books methods, which skip the call.
        val alternativeBooks = (item.alternativeVersions ?: emptyList()).map { version ->
            BookToAlternativeBookEntity(item.id, version.id, version.artType.number)
        }
        // The call's return value is not inspected, so this method reports Right whenever the call
        // returns without throwing.
        bookToAlternativeBookLocalDataSource.saveBookToAlternativeBookEntities(item.id, alternativeBooks)
        return Either.Right(Unit)
    }

    /**
     * Null tags are sent as an empty list, and the method reports Right whenever the repository
     * call returns without throwing.
     */
    internal suspend fun saveArtTagTask(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        artTagRepository.updateLocalTagListByArtId(item.id, item.foundationTags ?: emptyList())
        return Either.Right(Unit)
    }

    /**
     * Handles genres the same way as tags: null becomes an empty list and the result is always
     * Right once the call returns.
     */
    internal suspend fun saveArtToGenreTask(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        genreRepository.updateLocalGenreListByArtId(item.id, item.foundationGenres ?: emptyList())
        return Either.Right(Unit)
    }

    internal suspend fun saveBookIdToOperatorSubscriptionId(item: BookCardFoundationItem): Either<RequestDataFailure, Unit> {
        val subscriptions = item.availableInPartnerSubscriptionList.map { subscription ->
            BookToOperatorSubscriptionEntity(item.id, subscription.id)
        }
        // An empty subscription list is still passed on, and mapRight discards whatever the data
        // source returns on success.
        return bookToOperatorSubscriptionLocalDataSource.saveBookToOperatorSubscriptions(item.id, subscriptions)
            .mapLeft { sqlException -> RequestDataFailure.UpdateDatabaseFailure(sqlException) }
            .mapRight { Unit }
    }

    /**
     * Shared single write path for book rows, used by both updateDatabase(Book) overloads'
     * callers, updateBook and the linked book saves, so each maps SQL errors to
     * UpdateDatabaseFailure the same way.
     */
    private suspend fun updateBookInLocalDataSource(book: Book): Either<RequestDataFailure, Unit> {
        return localDataSource.update(book)
            .mapLeft { sqlException -> RequestDataFailure.UpdateDatabaseFailure(sqlException) }
    }
}
