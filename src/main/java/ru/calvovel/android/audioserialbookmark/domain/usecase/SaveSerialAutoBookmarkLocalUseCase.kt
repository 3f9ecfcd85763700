/*
 * Use case that writes one auto bookmark to local storage through the repository's
 * saveBookmarkLocal.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository

class SaveSerialAutoBookmarkLocalUseCase(
    private val audioSerialAutoBookmarkRepository: AudioSerialAutoBookmarkRepository
) {
    suspend operator fun invoke(
        bookmark: AudioSerialAutoBookmarkDomain
    ) {
        // Unlike the user bookmark save, this call returns no result, so callers get no success
        // flag back.
        audioSerialAutoBookmarkRepository.saveBookmarkLocal(bookmark)
    }
}
