/*
 * Built the same way as InterestingBookRepository, except that the network source requests books
 * for bookId through RelatedBooksRequest. The cached source is keyed by cacheId and backed by
 * bookInfoRepository, timeUtils and syncedBookLocalDataSource. AbstractBooksRepository, given both
 * sources and bookConverter, supplies all behaviour.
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
 * Repository for related books
 */
internal class RelatedBookRepository(
    cacheId: String,
    bookId: Long,
    bookInfoRepository: BookInfoRepository,
    bookConverter: BookConverter,
    timeUtils: TimeUtils,
    syncedBookLocalDataSource: SyncedBookLocalDataSource
) :
    AbstractBooksRepository<BaseListBookInfo>(
        MiniBookCachedDataSource(cacheId, bookInfoRepository, timeUtils, syncedBookLocalDataSource),
        NetworkBookDataSource(RelatedBooksRequest(bookId)),
        bookConverter
    ) {

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
