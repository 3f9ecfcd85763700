/*
 * Records the reader's current position in a webtoon chapter as an auto-bookmark: the request goes
 * to the server first, then the bookmark is saved locally with a synced flag. One UUID and one UTC
 * timestamp are made per call and reused for both the server request and the local record, so the
 * two copies share identity. The local version matches the one sent to the server only when the
 * server call succeeds.
 */
package ru.calvovel.android.bookmark.domain.webtoon.scenario

import android.os.Build
import java.util.UUID
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateServerWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.utils.calculatePercent
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils

class UpdateWebtoonAutoBookmarkScenario(
    private val updateLocalWebtoonAutoBookmarkUseCase: UpdateLocalWebtoonAutoBookmarkUseCase,
    private val updateServerWebtoonAutoBookmarkUseCase: UpdateServerWebtoonAutoBookmarkUseCase,
    private val timeUtils: TimeUtils
) {

    /**
     * Version rule for the request: the server version plus one, so 4 becomes 5, or 0 when the
     * server bookmark has no version. currentPage and pagesCount feed both pageNumber and the
     * percent, which is computed the same way for the request and for the local record.
     */
    suspend operator fun invoke(serverBookmark: WebtoonAutoBookmarkDomain, currentPage: Int, pagesCount: Int, chapterId: Long) {
        val uuid = UUID.randomUUID().toString()
        val createdAt = timeUtils.getCurrentTimeInUtc()

        val bookmark = WebtoonAutoBookmarkRequestDomain(
                id = uuid,
                createdAt = createdAt,
                pageNumber = currentPage,
                version = serverBookmark.version?.plus(1) ?: 0L,
                deviceName = Build.MANUFACTURER,
                percent = calculatePercent(currentPage, pagesCount)
        )

        // The local write runs only after the suspending server call returns. On Either.Right the
        // local record gets the same bumped version as the request and is stored with synced =
        // true.
        when (val result = updateServerWebtoonAutoBookmarkUseCase(bookmark, chapterId)) {
            // Server update failed: keep the local copy with the old version, marked as not synced
            is Either.Left -> updateLocalWebtoonAutoBookmarkUseCase(
                    bookmark = WebtoonAutoBookmarkDomain(
                            chapterId = chapterId,
                            id = uuid,
                            createdAt = createdAt,
                            pageNumber = currentPage,
                            version = serverBookmark.version,
                            deviceName = Build.MANUFACTURER,
                            percent = calculatePercent(currentPage, pagesCount)
                    ),
                    synced = false
            )
            is Either.Right -> updateLocalWebtoonAutoBookmarkUseCase(
                    bookmark = WebtoonAutoBookmarkDomain(
                            chapterId = chapterId,
                            id = uuid,
                            createdAt = createdAt,
                            pageNumber = currentPage,
                            version = serverBookmark.version?.plus(1) ?: 0L,
                            deviceName = Build.MANUFACTURER,
                            percent = calculatePercent(currentPage, pagesCount)
                    ),
                    synced = true
            )
        }
    }
}
