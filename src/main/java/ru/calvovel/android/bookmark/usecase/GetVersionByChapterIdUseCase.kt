/*
 * Looks up the current auto-bookmark version for a chapter id and returns whatever type the
 * repository call gives.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository

class GetVersionByChapterIdUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    suspend operator fun invoke(chapterId: Long) = autoBookmarkRepository.getCurrentVersionAutoBookmark(chapterId)
}
