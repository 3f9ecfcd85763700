/*
 * Declares the storage contract for webtoon auto-bookmarks keyed by chapter id. Some calls report
 * failure through Either with NetworkFailure on the left, and the others return plain values or
 * nothing.
 */
package ru.calvovel.android.bookmark.repository

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface AutoBookmarkRepository {

    suspend fun getCurrentVersionAutoBookmark(chapterId: Long): Long?

    suspend fun incrementVersion(chapterId: Long, previousVersion: Long?)

    /**
     * The Either result lets callers tell a failed request apart from a missing bookmark, because
     * the Right side is itself nullable.
     */
    suspend fun getWebtoonAutoBookmark(chapterId: Long): Either<NetworkFailure, WebtoonAutoBookmarkDomain?>

    suspend fun updateLocalWebtoonAutoBookmark(bookmark: WebtoonAutoBookmarkDomain, synced: Boolean)

    suspend fun getLocalWebtoonAutoBookmark(chapterId: Long): WebtoonAutoBookmarkDomain?

    suspend fun getAllNotSyncedWebtoonAutoBookmarks(): List<WebtoonAutoBookmarkDomain>

    suspend fun updateSynced(chapterId: Long)

    suspend fun clearWebtoonAutoBookmarks()

    suspend fun createOrUpdateWebtoonAutoBookmark(
        autoBookmark: WebtoonAutoBookmarkRequestDomain,
        chapterId: Long
    ): Either<NetworkFailure, Unit?>
}
