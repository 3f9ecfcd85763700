/*
 * Counts the books linked to this data source's cache id and memoises the result in localCount, so
 * later calls skip the database.
 */
package ru.calvovel.android.ralvifen.datasource

/**
 * Loads count of books in database
 */
internal suspend fun <T> BaseMiniBookCachedDataSource<T>.loadLocalCount(): Int {
    // -1 marks the count as not yet loaded, while 0 is a valid stored result.
    if (localCount != -1) {
        return localCount
    }
    val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
    val cacheInfo = bookCacheInfoDao.getCacheInfoById(cacheId)
    localCount = if (cacheInfo != null) {
        val cacheDao = databaseHelper.cacheIdToBookIdDao
        val queryBuilder = cacheDao.queryBuilder()
        // Counts the link rows whose cache_id equals the cache info id.
        queryBuilder.where().eq("cache_id", cacheInfo.id)
        queryBuilder.countOf().toInt()
    } else {
        0
    }
    return localCount
}
