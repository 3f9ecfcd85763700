/*
 * Builds a server request from a local auto bookmark, sends it, and updates local state from the
 * result. On success the chapter is marked synced and its local version is incremented. On
 * failure, codes 409 and 400 still mark it synced, while any other code leaves it not synced.
 */
package ru.calvovel.android.bookmark.domain.webtoon.scenario

import android.os.Build
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.bookmark.domain.webtoon.usecase.IncrementVersionAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateServerWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateSyncStatusWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.utils.formatFloatByDecimalCount
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class UpdateServerWebtoonAutoBookmarkScenario(
    private val updateServerWebtoonAutoBookmarkUseCase: UpdateServerWebtoonAutoBookmarkUseCase,
    private val updateSyncStatusWebtoonAutoBookmarkUseCase: UpdateSyncStatusWebtoonAutoBookmarkUseCase,
    private val incrementVersionAutoBookmarkUseCase: IncrementVersionAutoBookmarkUseCase,
    private val logger: Logger,
) {
    suspend operator fun invoke(bookmark: WebtoonAutoBookmarkDomain) {
        // The request carries the next version, so a stored 4 is sent as 5 and a missing version
        // as 0. A missing device name falls back to Build.MANUFACTURER, and a missing percent
        // becomes 0f; otherwise the percent goes through formatFloatByDecimalCount(1).
        val request = WebtoonAutoBookmarkRequestDomain(
            id = bookmark.id,
            createdAt = bookmark.createdAt,
            pageNumber = bookmark.pageNumber,
            version = bookmark.version?.plus(1L) ?: 0L,
            deviceName = bookmark.deviceName ?: Build.MANUFACTURER,
            percent = bookmark.percent?.formatFloatByDecimalCount(1) ?: 0f
        )
        when (val result = updateServerWebtoonAutoBookmarkUseCase(request, bookmark.chapterId)) {
            is Either.Left -> validateError(bookmark.chapterId, result.value)
            is Either.Right -> {
                updateSyncStatusWebtoonAutoBookmarkUseCase(bookmark.chapterId)
                // The stored version from before the request is passed here, not the incremented
                // value that was sent.
                incrementVersionAutoBookmarkUseCase(bookmark.chapterId, bookmark.version)
                logger.d(
                    "WEBTOON_AUTO_TAG",
                    "Sync bookmark for chapter : ${bookmark.chapterId} finished with success."
                )
            }
        }
    }

    private suspend fun validateError(chapterId: Long, failure: NetworkFailure) {
        logger.d(
            "WEBTOON_AUTO_TAG",
            "Sync bookmark for chapter : $chapterId finished with failure. Code : ${failure.getCodeOrNull()}"
        )
        // A null code, or any code other than 409 and 400, matches no branch, so the bookmark
        // stays marked as not synced.
        val code = failure.getCodeOrNull()
        when (code) {
            // The chapter is marked synced here without incrementing its local version.
            409 -> {
                logger.d("WEBTOON_AUTO_TAG", "Error is in bad version, then mark book as synced")
                updateSyncStatusWebtoonAutoBookmarkUseCase(chapterId)
            }

            // This branch also marks the chapter synced and leaves the version unchanged.
            400 -> {
                logger.d("WEBTOON_AUTO_TAG", "Bookmark already exists on server, then mark as synced.")
                updateSyncStatusWebtoonAutoBookmarkUseCase(chapterId)
            }
        }
    }
}
