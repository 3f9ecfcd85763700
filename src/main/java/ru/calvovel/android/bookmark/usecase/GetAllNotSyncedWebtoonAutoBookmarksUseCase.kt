/*
 * Returns the list of webtoon auto-bookmarks the repository reports as not yet synced, passing the
 * repository's result through without filtering or mapping.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository

class GetAllNotSyncedWebtoonAutoBookmarksUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    suspend operator fun invoke(): List<WebtoonAutoBookmarkDomain> =
        autoBookmarkRepository.getAllNotSyncedWebtoonAutoBookmarks()
}
