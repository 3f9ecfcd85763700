/*
 * Pushes every local auto bookmark that the use case reports as not synced to the server, one at a
 * time, through the shared UpdateServerWebtoonAutoBookmarkScenario.
 */
package ru.calvovel.android.bookmark.domain.webtoon.scenario

import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetAllNotSyncedWebtoonAutoBookmarksUseCase
import ru.calvovel.android.logger.Logger

class SyncWebtoonAutoBookmarksScenario(
    private val getAllNotSyncedWebtoonAutoBookmarksUseCase: GetAllNotSyncedWebtoonAutoBookmarksUseCase,
    private val updateServerWebtoonAutoBookmarkScenario: UpdateServerWebtoonAutoBookmarkScenario,
    private val logger: Logger,
) {

    suspend operator fun invoke() {
        val localBookmarks = getAllNotSyncedWebtoonAutoBookmarksUseCase()
        // The bookmarks are sent one after another in this coroutine, and an empty list does
        // nothing. A Left result is handled inside the update scenario, so the loop moves on to
        // the next bookmark.
        localBookmarks.forEach { bookmark ->
            logger.d("WEBTOON_AUTO_TAG", "Try to sync bookmark for chapter : ${bookmark.chapterId}")
            updateServerWebtoonAutoBookmarkScenario(bookmark)
        }
    }
}
