/*
 * Use case that removes a user bookmark by forwarding the whole domain object to the repository's
 * markAsDeleted.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository

class RemoveAudioSerialBookmarkUseCase(
    private val audioSerialBookmarkRepository: AudioSerialBookmarkRepository
) {
    suspend operator fun invoke(
        audioSerialBookmarkDomain: AudioSerialBookmarkDomain
    ) {
        // The whole bookmark is passed rather than just its id.
        audioSerialBookmarkRepository.markAsDeleted(audioSerialBookmarkDomain)
    }
}
