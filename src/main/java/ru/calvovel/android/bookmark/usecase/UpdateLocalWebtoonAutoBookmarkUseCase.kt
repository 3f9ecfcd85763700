/*
 * Passes a webtoon auto-bookmark and a synced flag to the repository's local update; the caller
 * chooses the flag, and nothing here derives it.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository

class UpdateLocalWebtoonAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    suspend operator fun invoke(bookmark: WebtoonAutoBookmarkDomain, synced: Boolean) {
        autoBookmarkRepository.updateLocalWebtoonAutoBookmark(bookmark, synced)
    }
}
