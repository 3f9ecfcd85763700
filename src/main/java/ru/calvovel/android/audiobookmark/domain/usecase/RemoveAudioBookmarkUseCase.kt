/*
 * Removes a bookmark by handing the whole domain object to the repository to be marked as deleted,
 * with no deletion done here.
 */
package ru.calvovel.android.audiobookmark.domain.usecase

import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository

class RemoveAudioBookmarkUseCase(private val audioBookmarkRepository: AudioBookmarkRepository) {
    suspend operator fun invoke(audioBookmarkDomain: AudioBookmarkDomain) {
        audioBookmarkRepository.markAsDeleted(audioBookmarkDomain)
    }
}
