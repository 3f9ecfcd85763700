/*
 * Sends every locally unsynced auto-bookmark to the server one at a time, using the same
 * per-bookmark update scenario as the single-chapter sync.
 */
package ru.calvovel.android.bookmark.scenario

import ru.calvovel.android.bookmark.usecase.GetAllNotSyncedWebtoonAutoBookmarksUseCase
import ru.calvovel.android.logger.Logger

class SyncWebtoonAutoBookmarksScenario(
    private val getAllNotSyncedWebtoonAutoBookmarksUseCase: GetAllNotSyncedWebtoonAutoBookmarksUseCase,
    private val updateServerWebtoonAutoBookmarkScenario: UpdateServerWebtoonAutoBookmarkScenario,
    private val logger: Logger
) {
    suspend operator fun invoke() {
       // Updates run sequentially, so an exception from one update stops the rest of the loop.
       getAllNotSyncedWebtoonAutoBookmarksUseCase().forEach {
           logger.d("WEBTOON_AUTO_TAG", "Try to sync bookmark for chapter : ${it.chapterId}")
           updateServerWebtoonAutoBookmarkScenario(it)
       }
    }
}
