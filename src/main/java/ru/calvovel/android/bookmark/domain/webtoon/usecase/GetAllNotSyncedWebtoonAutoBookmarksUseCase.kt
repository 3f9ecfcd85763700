/*
 * Fetches the webtoon auto-bookmarks whose local copy is still flagged as not synced, directly
 * from the repository.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository

class GetAllNotSyncedWebtoonAutoBookmarksUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {

    suspend operator fun invoke() = autoBookmarkRepository.getAllNotSyncedWebtoonAutoBookmarks()

}
