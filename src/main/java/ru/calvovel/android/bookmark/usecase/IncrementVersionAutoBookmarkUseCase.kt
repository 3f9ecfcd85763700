/*
 * Forwards a chapter id and its previous version, which may be null, to the repository's version
 * increment, returning nothing.
 */
package ru.calvovel.android.bookmark.usecase

import ru.calvovel.android.bookmark.repository.AutoBookmarkRepository

class IncrementVersionAutoBookmarkUseCase(
    private val autoBookmarkRepository: AutoBookmarkRepository,
) {
    suspend operator fun invoke(chapterId: Long, previousVersion: Long?) {
        autoBookmarkRepository.incrementVersion(chapterId, previousVersion)
    }
}
