/*
 * Renames a bookmark by id and forwards the new title to the repository without checking it.
 */
package ru.calvovel.android.audiobookmark.domain.usecase

import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository

class RenameAudioBookmarkUseCase(private val audioBookmarkRepository: AudioBookmarkRepository) {
    suspend operator fun invoke(bookmarkId: String, title: String) {
        audioBookmarkRepository.renameBookmark(bookmarkId, title)
    }
}
