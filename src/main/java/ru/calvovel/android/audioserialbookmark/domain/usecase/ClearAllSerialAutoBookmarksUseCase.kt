/*
 * Use case that clears every locally stored auto bookmark through the repository's
 * clearAllLocalBookmarks, taking no arguments.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository

class ClearAllSerialAutoBookmarksUseCase(
    private val audioSerialAutoBookmarkRepository: AudioSerialAutoBookmarkRepository
){
    suspend operator fun invoke() {
        audioSerialAutoBookmarkRepository.clearAllLocalBookmarks()
    }
}
