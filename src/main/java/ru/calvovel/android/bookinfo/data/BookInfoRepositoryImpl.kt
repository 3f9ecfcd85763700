/*
 * Resolves book ids into MiniBookDomain list items by checking an in-memory cache, then the local
 * mini-book database, then the network. Database hits are converted by BookConverter with
 * synced-book and promo data attached, then stored in the in-memory cache so later cached lookups
 * can skip the database. getListBookInfoById adds a forced network fallback when the local row is
 * absent or is a podcast episode. getBookById wraps that lookup in a coroutine on the IO
 * dispatcher and reports back on the main dispatcher through a listener.
 */
package ru.calvovel.android.bookinfo.data

import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PromoDataDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * The dispatchers default to IO and Main. Passing other dispatchers changes where getBookById and
 * getBookByIds do their work and deliver results.
 */
class BookInfoRepositoryImpl(
    internal val miniBookLocalDataSource: MiniBookLocalDataSource,
    private val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val bookRepository: BookRepository,
    internal val bookConverter: BookConverter,
    internal val bookInfoDomainInMemoryDataSource: BookInfoDomainInMemoryDataSource,
    internal val isAudioSerialEnabledUseCase: IsAudioSerialEnabledUseCase,
) : BookInfoRepository {
    override fun addToCache(book: BookInfoDomain) {
        bookInfoDomainInMemoryDataSource.addToCache(book)
    }

    override fun clearCache() {
        bookInfoDomainInMemoryDataSource.clearCache()
    }

    /**
     * Returns null both when no row exists for bookId and when the query throws SQLException,
     * which is only logged. Callers therefore cannot tell a missing book from a database error.
     */
    private suspend fun getLocalListBookInfoFromDb(
        bookId: Long,
        syncedBook: SyncedBook?,
        isPromoArt: Boolean,
        promoMarking: String?,
        promoId: Int,
        promoAdvArtId: Int,
        promoArtPosition: Int,
        promoPlatform: String?
    ): MiniBookDomain? {
        return try {
            miniBookLocalDataSource.queryForId(bookId)?.let { miniBook ->
                val promoDataDomain = PromoDataDomain(
                    promoMarking = promoMarking,
                    promoId = promoId,
                    promoAdvArtId = promoAdvArtId,
                    promoArtPosition = promoArtPosition,
                    promoPlatform = promoPlatform,
                    isPromoArt = isPromoArt
                )
                val domainMiniBook = bookConverter.databaseMiniBookMapToDomainMiniBook(
                    miniBook,
                    syncedBook = syncedBook,
                    promoDataDomain = promoDataDomain
                )
                // Caches on every successful database read, even when the caller asked to bypass
                // the cache, so a fromCache = false read still refreshes the entry used by later
                // cached reads.
                bookInfoDomainInMemoryDataSource.addToCache(domainMiniBook)
                domainMiniBook
            }
        } catch (e: SQLException) {
            logger.e(e, "error on getting book from mini books dao $bookId")
            null
        }
    }

    /**
     * The launched coroutine is not kept anywhere. The listener is invoked on mainDispatcher once
     * the lookup completes, including any network fetch.
     */
    override fun getBookById(bookId: Long, listener: OnBookInfoLoaded) {
        CoroutineScope(ioDispatcher).launch {
            val result = getListBookInfoById(bookId)
            withContext(mainDispatcher) {
                listener.onBookInfoLoaded(result)
            }
        }
    }

    /**
     * Runs BookInfoRepositoryImplGetBookByIdsClosure2, built from the ids and this repository, on
     * ioDispatcher and returns its list.
     */
    override suspend fun getBookByIds(bookIds : List<Long>) : List<MiniBookDomain> =
        withContext(ioDispatcher, BookInfoRepositoryImplGetBookByIdsClosure2(bookIds, this))

    /**
     * Эта функция при отсутсвии книги в базе
     * загружает её с сервера.
     *
     */
    override suspend fun getListBookInfoById(bookId: Long): MiniBookDomain? {
        // The first synced record for the id, or null when there is none, is attached to both the
        // local and the network result.
        val syncedBook = syncedBookLocalDataSource.getSyncedBooks(bookId).firstOrNull()
        val localMiniBook =  try {
            getLocalListBookInfoFromDb(
                bookId = bookId,
                syncedBook = syncedBook,
                isPromoArt = false,
                promoMarking = null,
                promoId = 0,
                promoAdvArtId = -1,
                promoArtPosition = -1,
                promoPlatform = null,
            )
        } catch (e: SQLException) {
            throw RuntimeException("Error on getting book from db", e)
        }

        // A local row that is a podcast episode is never returned as is; it is replaced by a
        // FORCE_NETWORK fetch. If that fetch yields nothing, the method returns null rather than
        // the local row. Network results are converted but not added to the in-memory cache.
        if (localMiniBook == null || localMiniBook.isPodcastEpisode) {
            return bookRepository.getBook(
                bookId,
                RequestDataStrategy.FORCE_NETWORK
            ).rightOrNull()?.let { bookWithDataOrigin ->
                bookConverter.databaseBookMapToDomainMiniBook(
                    book = bookWithDataOrigin.book,
                    syncedBook = syncedBook
                )
            }
        }
        return localMiniBook
    }

    override suspend fun localListBookItemBookById(
        bookId: Long,
        fromCache: Boolean,
        syncedBook: SyncedBook?
    ): MiniBookDomain? {
        // A cache hit is returned unchanged, so the passed syncedBook is ignored. The item keeps
        // the synced and promo data it was cached with.
        if (fromCache) {
            bookInfoDomainInMemoryDataSource.getFromCache(bookId)?.let {
                return it
            }
        }
        return getLocalListBookInfoFromDb(
            bookId = bookId,
            syncedBook = syncedBook,
            isPromoArt = false,
            promoMarking = null,
            promoId = 0,
            promoAdvArtId = -1,
            promoArtPosition = -1,
            promoPlatform = null
        )
    }

    // Same as localListBookItemBookById, but passes the promo data on to the converter.
    internal suspend fun localListBookItemBookByIdWithPromoInfo(
        bookId: Long,
        fromCache: Boolean,
        syncedBook: SyncedBook?,
        isPromoArt: Boolean,
        promoMarking: String?,
        promoId: Int,
        promoAdvArtId: Int,
        promoArtPosition: Int,
        promoPlatform: String?
    ): MiniBookDomain? {
        // A cache hit keeps its stored promo data. The promo arguments only take effect on a
        // database read, whose result is then passed to addToCache.
        if (fromCache) {
            bookInfoDomainInMemoryDataSource.getFromCache(bookId)?.let {
                return it
            }
        }
        return getLocalListBookInfoFromDb(
            bookId = bookId,
            syncedBook = syncedBook,
            isPromoArt = isPromoArt,
            promoMarking = promoMarking,
            promoId = promoId,
            promoAdvArtId = promoAdvArtId,
            promoArtPosition = promoArtPosition,
            promoPlatform = promoPlatform
        )
    }

    /**
     * Only drops the in-memory entry while the database row stays. The next fromCache read
     * therefore reloads the item from the database and caches it again.
     */
    override fun removeFromCache(bookId: Long) {
        bookInfoDomainInMemoryDataSource.removeFromCache(bookId)
    }
}
