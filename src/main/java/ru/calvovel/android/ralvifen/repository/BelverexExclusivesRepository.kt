/*
 * Builds a book list repository by giving AbstractBooksRepository its cached source, network
 * source and converter. The cacheId, BookInfoRepository, TimeUtils and SyncedBookLocalDataSource
 * arguments are used only to build the MiniBookCachedDataSource. The converter goes straight to
 * the base class.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.ralvifen.datasource.MiniBookCachedDataSource
import ru.calvovel.android.ralvifen.datasource.NetworkBookDataSource
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.utils.time.TimeUtils

/**
 * Book list repository that reads through a cached mini-book source tied to cacheId and fetches
 * from the network via BelverexExclusivesNetworkApi.
 */
class BelverexExclusivesRepository(
    cacheId: String,
    bookInfoRepository: BookInfoRepository,
    bookConverter: BookConverter,
    timeUtils: TimeUtils,
    syncedBookLocalDataSource: SyncedBookLocalDataSource,
) : AbstractBooksRepository<BaseListBookInfo>(
    MiniBookCachedDataSource(
        cacheId, bookInfoRepository, timeUtils, syncedBookLocalDataSource,
    ),
    NetworkBookDataSource(BelverexExclusivesNetworkApi()),
    bookConverter
) {
    /**
     * EXCLUSIVES_LIMIT is a compile-time constant read as
     * BelverexExclusivesRepository.EXCLUSIVES_LIMIT, and any use of it triggers a deprecation
     * warning.
     */
    companion object {
        @Deprecated(message = "")
        const val EXCLUSIVES_LIMIT = 100
    }
}
