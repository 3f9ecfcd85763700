/*
 * A suspending single-call wrapper that asks the auto-bookmark repository to clear webtoon
 * auto-bookmarks, adding no logic of its own.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository

class ClearAllWebtoonAutoBookmarksUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    suspend operator fun invoke() {
        autoBookmarkRepository.clearWebtoonAutoBookmarks()
    }
}
