/*
 * Sets up a book list repository for one type value. It builds a MiniBookCachedDataSource from
 * cacheId and the injected helpers, and a NetworkBookDataSource whose request is an
 * InterestingBooksRequest for that type. Both sources go, with bookConverter, to
 * AbstractBooksRepository, which does all the work.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.ralvifen.datasource.MiniBookCachedDataSource
import ru.calvovel.android.ralvifen.datasource.NetworkBookDataSource
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.utils.time.TimeUtils

internal class InterestingBookRepository(
    type: Int,
    cacheId: String,
    bookInfoRepository: BookInfoRepository,
    bookConverter: BookConverter,
    timeUtils: TimeUtils,
    syncedBookLocalDataSource: SyncedBookLocalDataSource
) : AbstractBooksRepository<BaseListBookInfo>(
    MiniBookCachedDataSource(cacheId, bookInfoRepository, timeUtils, syncedBookLocalDataSource),
    NetworkBookDataSource(InterestingBooksRequest(type)),
    bookConverter
) {
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
