/*
 * Fetches the latest automatic bookmark for a book from local storage by delegating to the
 * repository, and passes a null result through unchanged.
 */
package ru.calvovel.android.audiobookmark.domain.usecase

import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain

class GetAudioAutoBookmarkLocalUseCase(
    private val audioAutoBookmarkRepository: AudioAutoBookmarkRepository
) {
    suspend operator fun invoke(artId: Long): AudioAutoBookmarkDomain? =
        audioAutoBookmarkRepository.getLastAutoBookmarkLocal(artId)
}
