/*
 * Declares the suspend operations for webtoon auto bookmarks keyed by chapter id: local reads and
 * writes with a synced flag, lookups of unsynced entries and of the current version, and network
 * calls that return Either with a NetworkFailure instead of throwing.
 */
package ru.calvovel.android.bookmark.domain.webtoon

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface AutoBookmarkRepository {
    suspend fun clearWebtoonAutoBookmarks()
    suspend fun getLocalWebtoonAutoBookmark(chapterId: Long): WebtoonAutoBookmarkDomain?

    suspend fun getAllNotSyncedWebtoonAutoBookmarks(): List<WebtoonAutoBookmarkDomain>

    /**
     * The scenario passes true here after copying the server createdAt and version onto an
     * unchanged local position.
     */
    suspend fun updateLocalWebtoonAutoBookmark(
        bookmark: WebtoonAutoBookmarkDomain,
        synced: Boolean
    )

    suspend fun updateSynced(chapterId: Long)

    suspend fun getCurrentVersionAutoBookmark(chapterId: Long): Long?

    suspend fun incrementVersion(chapterId: Long, previousVersion: Long?)

    suspend fun getWebtoonAutoBookmark(
        chapterId: Long
    ): Either<out NetworkFailure, WebtoonAutoBookmarkDomain>

    suspend fun createOrUpdateWebtoonAutoBookmark(
        autoBookmark: WebtoonAutoBookmarkRequestDomain,
        chapterId: Long
    ): Either<out NetworkFailure, Unit>
}
