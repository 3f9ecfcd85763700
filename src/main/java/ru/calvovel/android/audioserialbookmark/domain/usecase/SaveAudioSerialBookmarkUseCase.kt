/*
 * Use case that saves one user bookmark locally and returns the repository's Boolean result to the
 * caller.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository

class SaveAudioSerialBookmarkUseCase(
    private val audioSerialBookmarkRepository: AudioSerialBookmarkRepository
) {

    suspend operator fun invoke(
        bookmark: AudioSerialBookmarkDomain
    ): Boolean {
        // The single-item overload is used here, not the list one, which returns nothing.
        return audioSerialBookmarkRepository.saveBookmarkLocal(bookmark)
    }
}
