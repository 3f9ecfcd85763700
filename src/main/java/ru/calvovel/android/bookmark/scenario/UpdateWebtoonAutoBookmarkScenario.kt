/*
 * Records a reading position in a webtoon chapter by sending it to the server first and then
 * saving it locally in either case. invoke builds one request from a fresh UUID, the current UTC
 * time, the device manufacturer and a percent computed from the current page and page count. It
 * derives the version from the server bookmark. The server result only decides which version and
 * synced flag the local copy gets. Both branches reuse the same id, time and percent, so the local
 * and remote records agree on those fields.
 */
package ru.calvovel.android.bookmark.scenario

import android.os.Build
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkRequestDomain
import ru.calvovel.android.bookmark.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.usecase.UpdateServerWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.utils.calculatePercent
import ru.calvovel.android.core.utils.time.TimeUtils
import java.util.UUID

internal class UpdateWebtoonAutoBookmarkScenario(
    private val updateLocalUseCase: UpdateLocalWebtoonAutoBookmarkUseCase,
    private val updateServerUseCase: UpdateServerWebtoonAutoBookmarkUseCase,
    private val timeUtils: TimeUtils
) {

    suspend operator fun invoke(
        serverBookmark: WebtoonAutoBookmarkDomain,
        currentPage: Int,
        pagesCount: Int,
        chapterId: Long
    ) {
        // Generated once and shared by the request and by whichever local copy is saved.
        val uuid = UUID.randomUUID().toString()
        val currentDateTime = timeUtils.getCurrentTimeInUtc()
        // A missing server version starts at 0; otherwise it is incremented, so version 7 is sent
        // as 8.
        val version = serverBookmark.version?.plus(1L) ?: 0L
        val device = Build.MANUFACTURER
        val percent = calculatePercent(
            currentNumber = currentPage,
            allNumbers = pagesCount
        )
        val bookmarkRequest = WebtoonAutoBookmarkRequestDomain(
            id = uuid,
            createdAt = currentDateTime,
            pageNumber = currentPage,
            version = version,
            deviceName = device,
            percent = percent
        )

        // Only one of onLeft and onRight runs, so each call makes exactly one local write.
        updateServerUseCase(
            bookmark = bookmarkRequest,
            chapterId = chapterId
        ).onLeft {
            // On failure the local copy keeps the server's unincremented version and is stored
            // with synced = false.
            val bookmarkLocal = WebtoonAutoBookmarkDomain(
                chapterId = chapterId,
                id = uuid,
                createdAt = currentDateTime,
                pageNumber = currentPage,
                version = serverBookmark.version,
                deviceName = device,
                percent = percent
            )
            updateLocalUseCase(
                bookmark = bookmarkLocal,
                synced = false
            )
        }.onRight {
            // On success the local copy gets the incremented version sent to the server and is
            // stored with synced = true.
            val bookmarkLocal = WebtoonAutoBookmarkDomain(
                chapterId = chapterId,
                id = uuid,
                createdAt = currentDateTime,
                pageNumber = currentPage,
                version = version,
                deviceName = device,
                percent = percent
            )
            updateLocalUseCase(
                bookmark = bookmarkLocal,
                synced = true
            )
        }
    }

}
