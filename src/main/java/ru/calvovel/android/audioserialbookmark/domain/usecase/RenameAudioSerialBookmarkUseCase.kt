/*
 * Use case that renames a user bookmark, identified by its string id, by forwarding the new title
 * to the repository.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository

class RenameAudioSerialBookmarkUseCase(
    private val audioSerialBookmarkRepository: AudioSerialBookmarkRepository
) {

    suspend operator fun invoke(
        bookmarkId: String,
        title: String,
    ) {
        audioSerialBookmarkRepository.renameBookmark(bookmarkId, title)
    }
}
