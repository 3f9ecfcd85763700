/*
 * Converts books between network responses, database entities and domain models, running every
 * conversion on the IO dispatcher from the injected provider. Most mini-book and network
 * conversions pass their full argument list, together with the converter itself, to a closure
 * object that serves as the withContext block. The detailed conversion first builds a mini book
 * and then extends it with toDetailBookDomain. Listen-position lookups choose between the
 * serial-bookmark use cases and the audio auto-bookmark repository, turning serial bookmarks into
 * AudioAutoBookmarkDomain so that callers get one bookmark type either way.
 */
package ru.calvovel.android.bookinfo

import kotlinx.coroutines.withContext
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarksMapLocalUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.data.toDetailBookDomain
import ru.calvovel.android.bookinfo.domain.repository.BookAlternativeVersionsRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PromoDataDomain
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain
import ru.calvovel.android.core.models.domain.RightOwnerDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagDomain
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

@AllOpen
open class BookConverter(
    internal val localDbBookDataSource: LocalDbBookDataSource,
    internal val resourceUrlGenerator: BookCoverUrlGenerator,
    internal val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    internal val audioAutoBookmarkRepository: AudioAutoBookmarkRepository,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val alternativeVersionsRepository: BookAlternativeVersionsRepository,
    internal val getSerialAutoBookmarkLocalUseCase: GetSerialAutoBookmarkLocalUseCase,
    internal val getSerialAutoBookmarksMapLocalUseCase: GetSerialAutoBookmarksMapLocalUseCase
)

{

    /**
     * Every argument after miniBook is optional and defaults to null or an empty list, so callers
     * pass only the context they have. The result is produced on the IO dispatcher whatever
     * dispatcher the caller is on.
     */
    suspend fun databaseMiniBookMapToDomainMiniBook(
        miniBook: MiniBook,
        localDbBook: LocalDbBook? = null,
        type: String? = null,
        syncedBook: SyncedBook? = null,
        promoDataDomain: PromoDataDomain? = null,
        operatorSubs: List<Long> = emptyList(),
        bookmark: AudioAutoBookmarkDomain? = null,
        alternativeVersions: List<BookAlternativeVersionDomain>? = null
    ): MiniBookDomain {
        // The closure gets miniBook and localDbBook before this, while the Book and network
        // closures take this in a different position. Keep each closure's own order when adding or
        // moving arguments.
        return withContext(
            coroutineDispatcherProvider.io(),
            BookConverterDatabaseMiniBookMapToDomainMiniBookClosure2(
                miniBook,
                localDbBook,
                this,
                type,
                syncedBook,
                promoDataDomain,
                operatorSubs,
                bookmark,
                alternativeVersions
            )
        )
    }

    /**
     * The public open entry point only delegates to the private loader, so a subclass can replace
     * the behaviour while the loader itself stays hidden.
     */
    open suspend fun getSerialListenPositionsMap(artIds: List<Long>): Map<Long, AudioAutoBookmarkDomain> {
        return loadSerialListenPositionsMap(artIds)
    }

    /**
     * Works like the MiniBook overload but takes a full Book and has no alternativeVersions
     * parameter, so that value is never passed to its closure.
     */
    suspend fun databaseBookMapToDomainMiniBook(
        book: Book,
        localDbBook: LocalDbBook? = null,
        type: String? = null,
        syncedBook: SyncedBook? = null,
        promoDataDomain: PromoDataDomain? = null,
        operatorSubs: List<Long> = emptyList(),
        bookmark: AudioAutoBookmarkDomain? = null
    ): MiniBookDomain {
        return withContext(
            coroutineDispatcherProvider.io(),
            BookConverterDatabaseBookMapToDomainMiniBookClosure2(
                book,
                this,
                localDbBook,
                type,
                syncedBook,
                promoDataDomain,
                operatorSubs,
                bookmark
            )
        )
    }

    /**
     * Runs on the IO dispatcher and calls databaseBookMapToDomainMiniBook, which switches to the
     * same dispatcher again before mapping.
     */
    suspend fun databaseBookMapToDomainDetailBook(
        book: Book,
        artFileListWrapper: ArtFileListWrapper?,
        syncedBook: SyncedBook?,
        rightOwners: List<RightOwnerDomain> = emptyList(),
        linkedBooks: List<MiniBookDomain> = emptyList(),
        artTagList: List<TagDomain>,
        artGenreList: List<GenreDomain>,
        operatorSubs: List<Long>,
        bookPersons: List<AuthorDomain>
    ): DetailedBookDomain {
        return withContext(coroutineDispatcherProvider.io()) {
            // Only syncedBook and operatorSubs are forwarded, so localDbBook, type,
            // promoDataDomain and bookmark stay at their null defaults in the mini book inside the
            // detailed result.
            val miniBook = databaseBookMapToDomainMiniBook(
                book = book,
                syncedBook = syncedBook,
                operatorSubs = operatorSubs
            )

            // The mini book must be built first because toDetailBookDomain takes it as its base
            // and adds files, right owners, linked books, tags, genres and persons.
            book.toDetailBookDomain(
                miniBook,
                artFileListWrapper,
                rightOwners,
                linkedBooks,
                artTagList,
                artGenreList,
                bookPersons
            )
        }
    }

    /**
     * No promo data can be supplied here, unlike the database overloads.
     */
    suspend fun networkModelToDomainMiniBook(
        artListResponse: ArtListResponse,
        localDbBook: LocalDbBook? = null,
        type: String? = null,
        syncedBook: SyncedBook? = null,
        operatorSubs: List<Long> = emptyList(),
        bookmark: AudioAutoBookmarkDomain? = null
    ): MiniBookDomain {
        return withContext(
            coroutineDispatcherProvider.io(),
            BookConverterNetworkModelToDomainMiniBookClosure2(
                this,
                artListResponse,
                localDbBook,
                type,
                syncedBook,
                operatorSubs,
                bookmark
            )
        )
    }

    /**
     * Takes the same ArtListResponse as networkModelToDomainMiniBook but yields the database
     * MiniBook form.
     */
    suspend fun networkModelToDatabaseMiniBook(artListResponse: ArtListResponse): MiniBook {
        return withContext(
            coroutineDispatcherProvider.io(),
            BookConverterNetworkModelToDatabaseMiniBookClosure2(this, artListResponse)
        )
    }

    suspend fun networkModelMapToDatabaseBook(foundationBookItem: BookCardFoundationItem): Book {
        return withContext(
            coroutineDispatcherProvider.io(),
            BookConverterNetworkModelMapToDatabaseBookClosure2(this, foundationBookItem)
        )
    }

    // Serial audiobooks keep their listen position in a separate store
    internal suspend fun resolveListenPosition(book: MiniBook): AudioAutoBookmarkDomain? {
        // For a serial, a missing serial bookmark makes the safe call return null. The method then
        // returns null with no fallback to the regular auto-bookmark repository. Both lookups are
        // keyed by hubId.
        if (book.isAudioSerial) {
            return getSerialAutoBookmarkLocalUseCase.invoke(book.hubId)?.toAudioAutoBookmarkDomain()
        }
        return audioAutoBookmarkRepository.getLastAutoBookmarkLocal(book.hubId)
    }

    private suspend fun loadSerialListenPositionsMap(artIds: List<Long>): Map<Long, AudioAutoBookmarkDomain> {
        // The use case is asked for all ids in one call and returns a map keyed by id.
        val resultMap =  getSerialAutoBookmarksMapLocalUseCase.invoke(artIds)

        // mapValues keeps the keys exactly as the use case returned them and converts only each
        // value, so the result holds the same ids as resultMap.
        return resultMap.mapValues { table ->
            table.value.toAudioAutoBookmarkDomain()
        }
    }

    /**
     * createdAt is filled from lastUpdatedAt. The first constructor argument is the fixed value
     * Int.MIN_VALUE and is not read from the serial bookmark.
     */
    private fun AudioSerialAutoBookmarkDomain.toAudioAutoBookmarkDomain(): AudioAutoBookmarkDomain =
        AudioAutoBookmarkDomain(
            Int.MIN_VALUE,
            chapterId,
            artId,
            percent,
            positionInSeconds,
            createdAt = lastUpdatedAt,
            version = version,
            deviceName = deviceName,
            episodeNumber = episodeNumber
        )
}
