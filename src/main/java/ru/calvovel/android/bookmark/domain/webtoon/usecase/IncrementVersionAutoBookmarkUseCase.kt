/*
 * Asks the repository to increment a chapter's auto-bookmark version, passing along the previous
 * version, which may be null.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository

class IncrementVersionAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {

    suspend operator fun invoke(chapterId: Long, previousVersion: Long?) = autoBookmarkRepository.incrementVersion(chapterId, previousVersion)
}
