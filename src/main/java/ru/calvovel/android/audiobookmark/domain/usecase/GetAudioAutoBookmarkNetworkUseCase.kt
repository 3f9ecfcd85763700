/*
 * Fetches the latest automatic bookmark for a book from the network source by delegating to the
 * repository, and passes a null result through.
 */
package ru.calvovel.android.audiobookmark.domain.usecase

import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain

class GetAudioAutoBookmarkNetworkUseCase(
    private val audioAutoBookmarkRepository: AudioAutoBookmarkRepository
) {
    suspend operator fun invoke(artId: Long): AudioAutoBookmarkDomain? =
        audioAutoBookmarkRepository.getLastAutoBookmarkNetwork(artId)
}
