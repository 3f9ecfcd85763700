/*
 * Returns the banned-book count, querying the cache info record only while localBannedCount still
 * holds -1.
 */
package ru.calvovel.android.ralvifen.datasource

internal suspend fun <T> BaseMiniBookCachedDataSource<T>.loadLocalBannedCount(): Int {
    if (localBannedCount != -1) {
        return localBannedCount
    }
    val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
    val cacheInfo = bookCacheInfoDao.getCacheInfoById(cacheId)
    // The count is 0 when there is no record or the cache has expired, for example when first
    // loaded at 1000 with a cache time of 500 and read at 1500 or later.
    localBannedCount = if (cacheInfo == null
        || cacheInfo.firstLoadDate + BaseMiniBookCachedDataSource.BOOKS_CACHE_TIME <= timeUtils.getCurrentTime()
    ) {
        0
    } else {
        cacheInfo.bannedBooksCount
    }
    return localBannedCount
}
