/*
 * Use case that triggers the user bookmark sync for one art id.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository

class SyncSerialBookmarksUseCase(
    private val audioSerialBookmarkRepository: AudioSerialBookmarkRepository
) {
    /**
     * This invoke function is not suspend because the repository's syncBookmarks is not.
     */
    operator fun invoke(artId: Long) {
        audioSerialBookmarkRepository.syncBookmarks(artId)
    }
}
