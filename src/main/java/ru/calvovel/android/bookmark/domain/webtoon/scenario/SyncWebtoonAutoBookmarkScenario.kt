/*
 * Sends the locally stored auto bookmark for one chapter to the server through
 * UpdateServerWebtoonAutoBookmarkScenario, and logs and stops when that chapter has no local
 * bookmark.
 */
package ru.calvovel.android.bookmark.domain.webtoon.scenario

import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.logger.Logger

class SyncWebtoonAutoBookmarkScenario(
    private val getLocalWebtoonAutoBookmarkUseCase: RequestLocalWebtoonAutoBookmarkUseCase,
    private val updateServerWebtoonAutoBookmarkScenario: UpdateServerWebtoonAutoBookmarkScenario,
    private val logger: Logger,
) {
    suspend operator fun invoke(chapterId: Long) {
        logger.d("WEBTOON_AUTO_TAG", "Try to sync bookmark for chapter : $chapterId")
        // A null result returns from invoke itself, so the server is never contacted for a chapter
        // without a local bookmark.
        val localBookmark = getLocalWebtoonAutoBookmarkUseCase(chapterId) ?: run {
            logger.d("WEBTOON_AUTO_TAG", "Local bookmark is null")
            return
        }
        updateServerWebtoonAutoBookmarkScenario(localBookmark)
    }
}
