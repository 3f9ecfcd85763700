/*
 * Use case that starts the auto bookmark sync for one art id by calling the repository's
 * syncBookmarks.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository

class SyncSerialAutoBookmarksUseCase(
    private val audioSerialAutoBookmarkRepository: AudioSerialAutoBookmarkRepository
) {
    suspend operator fun invoke(artId: Long) {
        audioSerialAutoBookmarkRepository.syncBookmarks(artId)
    }
}
