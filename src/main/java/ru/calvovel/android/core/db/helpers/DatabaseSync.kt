package ru.calvovel.android.core.db.helpers

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.sync.Mutex

/**
 * One mutex per DAO or table group, so each group is locked on its own.
 */
internal object DatabaseSync {
    val cacheIdToBookIdDaoMutex = Mutex()
    val bookCacheInfoDaoMutex = Mutex()
    val bookSortDescDaoMutex = Mutex()
    val authorDaoMutex = Mutex()
    val localBookMutex = Mutex()

    /**
     * Ten seconds, matching the duration a DatabaseTimeoutException reports.
     */
    val maxSyncTime = 10.toDuration(DurationUnit.SECONDS)
}
