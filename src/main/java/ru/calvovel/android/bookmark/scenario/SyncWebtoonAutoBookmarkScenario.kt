/*
 * Sends one chapter's locally stored auto-bookmark to the server through
 * UpdateServerWebtoonAutoBookmarkScenario. When nothing is stored locally it only logs, and it
 * returns nothing either way.
 */
package ru.calvovel.android.bookmark.scenario

import ru.calvovel.android.bookmark.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.logger.Logger

class SyncWebtoonAutoBookmarkScenario(
    private val getLocalWebtoonAutoBookmarkUseCase: RequestLocalWebtoonAutoBookmarkUseCase,
    private val updateServerWebtoonAutoBookmarkScenario: UpdateServerWebtoonAutoBookmarkScenario,
    private val logger: Logger
) {
    suspend operator fun invoke(chapterId: Long) {
        logger.d("WEBTOON_AUTO_TAG", "Try to sync bookmark for chapter : $chapterId")
        val bookmark = getLocalWebtoonAutoBookmarkUseCase(chapterId)
        // A missing local bookmark is not treated as an error: nothing is sent and the call ends
        // quietly.
        if (bookmark != null) {
            updateServerWebtoonAutoBookmarkScenario(bookmark)
        } else {
            logger.d("WEBTOON_AUTO_TAG", "Local bookmark is null")
        }
    }
}
