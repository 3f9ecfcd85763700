/*
 * Looks up the current auto-bookmark version for one chapter id, delegating entirely to the
 * repository.
 */
package ru.calvovel.android.bookmark.domain.webtoon.usecase

import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository

class GetVersionByChapterIdUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository
) {
    suspend operator fun invoke(chapterId: Long) = autoBookmarkRepository.getCurrentVersionAutoBookmark(chapterId)
}
