/*
 * Pushes one locally stored webtoon auto-bookmark to the server and updates its local sync state
 * from the outcome. invoke turns the domain bookmark into a request, calls the server use case,
 * and branches on its Either result. On Right it marks the chapter synced and bumps the local
 * version. On Left it hands the failure to validateError, which logs it and marks the chapter
 * synced only for HTTP 409. Any other failure leaves local state untouched.
 */
package ru.calvovel.android.bookmark.scenario

import android.os.Build
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.bookmark.usecase.IncrementVersionAutoBookmarkUseCase
import ru.calvovel.android.bookmark.usecase.UpdateServerWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.usecase.UpdateSyncStatusWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.utils.formatFloatByDecimalCount
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.codeOrNull

class UpdateServerWebtoonAutoBookmarkScenario(
    private val updateServerUseCase: UpdateServerWebtoonAutoBookmarkUseCase,
    private val updateSyncStatusUseCase: UpdateSyncStatusWebtoonAutoBookmarkUseCase,
    private val incrementVersionUseCase: IncrementVersionAutoBookmarkUseCase,
    private val logger: Logger
) {

    suspend operator fun invoke(bookmark: WebtoonAutoBookmarkDomain) {
        // A null version becomes 0, otherwise the stored version plus one, so 4 is sent as 5. A
        // null deviceName falls back to Build.MANUFACTURER, and a null percent to 0f.
        val bookmarkRequest = WebtoonAutoBookmarkRequestDomain(
            id = bookmark.id,
            createdAt = bookmark.createdAt,
            pageNumber = bookmark.pageNumber,
            version = bookmark.version?.plus(1L) ?: 0L,
            deviceName = bookmark.deviceName ?: Build.MANUFACTURER,
            percent = bookmark.percent?.formatFloatByDecimalCount(1) ?: 0f
        )

        updateServerUseCase(
            bookmark = bookmarkRequest,
            chapterId = bookmark.chapterId
        ).mapLeft { failure ->
            validateError(failure, bookmark.chapterId)
        }.onRight {
            updateSyncStatusUseCase(bookmark.chapterId)
            // Receives the stored version from before the +1 that was used in the request.
            incrementVersionUseCase(
                chapterId = bookmark.chapterId,
                previousVersion = bookmark.version
            )
            logger.d(
                LOG_WEBTOON_TAG,
                "Sync bookmark for chapter : ${bookmark.chapterId} finished with success."
            )
        }
    }

    private suspend fun validateError(failure: NetworkFailure, chapterId: Long) {
        logger.d(
            LOG_WEBTOON_TAG,
            "Sync bookmark for chapter : $chapterId finished with failure. Code : ${failure.codeOrNull}"
        )
        when (failure.codeOrNull) {
            // A 409 is treated as a version clash with the server, and the chapter is still marked
            // synced locally rather than left pending.
            HTTP_CONFLICT -> {
                logger.d(LOG_WEBTOON_TAG, "Error is in bad version, then mark book as synced")
                updateSyncStatusUseCase.invoke(chapterId = chapterId)
            }

            else -> {
                // nothing
            }
        }
    }

    companion object {
        private const val HTTP_CONFLICT = 409
        private const val LOG_WEBTOON_TAG = "WEBTOON_AUTO_TAG"
    }

}
