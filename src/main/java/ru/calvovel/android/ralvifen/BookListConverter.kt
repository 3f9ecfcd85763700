/*
 * Converts cached entries, database mini-book rows and network list responses into MiniBookDomain
 * and Book models, running each public suspend conversion on the IO dispatcher through
 * withContext. The cache path loads mini books, synced books, local DB books and operator
 * subscriptions for one id list, joins them per book by hubId, and filters the result through
 * removeAudioSerialsIfNeeded. The other three conversions hand their work to separate closure
 * objects that receive this converter, so they can reach its data sources and fields.
 */
package ru.calvovel.android.ralvifen

import kotlinx.coroutines.withContext
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.mybooks.models.CacheResponse
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.common.ArtType

/**
 * This converter is used to create Book and MiniBookDomain from api responses.
 */
@Suppress("LongParameterList")
class BookListConverter(
    val syncedBookLocalDataSource: SyncedBookLocalDataSource,
    val localDbBookDataSource: LocalDbBookDataSource,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val bookConverter: BookConverter,
    val miniBookLocalDataSource: MiniBookLocalDataSource,
    val bookIdToOperatorSubIdLocalDataSource: BookToOperatorSubscriptionLocalDataSource,
    val audioAutoBookmarkRepository: AudioAutoBookmarkRepository,
    val resourceUrlGenerator: BookCoverUrlGenerator,
    val isAudioSerialEnabledUseCase: IsAudioSerialEnabledUseCase,
) {

    val artTypes = listOf(
        ArtType.AUDIO,
        ArtType.PODCAST_EPISODE,
        ArtType.OZON_RU_AUDIO,
        ArtType.OLESIEJUK_AUDIO,
    )

    suspend fun databaseCacheMapToDomainMiniBook(cacheResponse: List<CacheResponse>): List<MiniBookDomain> =
        withContext(coroutineDispatcherProvider.io()) {
            val bookIds = cacheResponse.map { it.bookId }
            // Output order and size follow this list rather than cacheResponse, so an id with no
            // stored mini book yields no result.
            val miniBooks = miniBookLocalDataSource.getByIds(bookIds)
            val syncedBooks = syncedBookLocalDataSource.getSyncedBooksMapByIds(bookIds)
            val localDbBooks = localDbBookDataSource.getLocalDbBook(bookIds)
            val resultBooks = mutableListOf<MiniBookDomain>()

            for (book in miniBooks) {
                // This first conversion is used only to read hubId for the lookups below; the
                // added item comes from the second conversion call.
                val miniBook = bookConverter.databaseMiniBookMapToDomainMiniBook(book)
                // If several cache entries share an id, the first wins; with none, promo data is
                // passed as null.
                val cacheOfMiniBook = cacheResponse.firstOrNull { it.bookId == book.hubId }

                val syncedBook = syncedBooks[miniBook.hubId]
                val localDbBook = localDbBooks.firstOrNull { it.hubId == miniBook.hubId }
                // Subscriptions are fetched for the whole id list but only this book's entry is
                // read; a missing entry becomes an empty list.
                val operatorSubscriptionsModels = bookIdToOperatorSubIdLocalDataSource.getOperatorSubscriptionsForBooksInBulk(bookIds)
                val mappedBook = bookConverter.databaseMiniBookMapToDomainMiniBook(
                    miniBook = book,
                    localDbBook = localDbBook,
                    syncedBook = syncedBook,
                    promoDataDomain = cacheOfMiniBook?.promoDataDomain,
                    operatorSubs = operatorSubscriptionsModels[miniBook.hubId]?.map { it.operatorSubId } ?: emptyList(),
                )
                resultBooks.add(mappedBook)
            }
            // Filtering happens after mapping, so the list can shrink, e.g. three mapped books
            // with one audio serial give two when serials are disabled.
            removeAudioSerialsIfNeeded(resultBooks)
        }

    /**
     * Hands the rows and this converter to its closure object, which runs on the IO dispatcher.
     */
    suspend fun databaseMiniBookMapToDomainMiniBook(minBooks: List<MiniBook>): List<MiniBookDomain> =
        withContext(
            coroutineDispatcherProvider.io(),
            BookListConverterDatabaseMiniBookMapToDomainMiniBookClosure2(minBooks, this@BookListConverter)
        )

    @Deprecated(message = "Используется в легаси методе saveFoundationOrCatalitResponse. Не использовать для маппинга ArtListResponse в Book. ArtListResponse - списковая модель")
    suspend fun networkModelMapToDatabaseBook(artListResponse: List<ArtListResponse>): List<Book> =
        withContext(
            coroutineDispatcherProvider.io(),
            BookListConverterNetworkModelMapToDatabaseBookClosure2(artListResponse, this@BookListConverter)
        )

    /**
     * searchItemType defaults to null and is passed unchanged to the closure together with the
     * responses.
     */
    @Suppress("SpreadOperator")
    suspend fun networkModelMapToDomainMiniBook(
        artListResponse: List<ArtListResponse>,
        searchItemType: String? = null
    ): List<MiniBookDomain> = withContext(
        coroutineDispatcherProvider.io(),
        BookListConverterNetworkModelMapToDomainMiniBookClosure2(artListResponse, this@BookListConverter, searchItemType)
    )

    /**
     * The use case is checked once per call: when it returns true the list is returned as is,
     * otherwise every book with isAudioSerial set is dropped, e.g. [serial, plain] becomes
     * [plain].
     */
    internal fun removeAudioSerialsIfNeeded(books: List<MiniBookDomain>): List<MiniBookDomain> =
        if (isAudioSerialEnabledUseCase.invoke()) books else books.filterNot { it.isAudioSerial }

}
