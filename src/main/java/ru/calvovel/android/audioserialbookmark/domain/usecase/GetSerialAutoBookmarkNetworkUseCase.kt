/*
 * Use case that fetches the last auto bookmark for one art id from the network call, passing the
 * nullable result through unchanged.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository

class GetSerialAutoBookmarkNetworkUseCase(
    private val audioSerialAutoBookmarkRepository: AudioSerialAutoBookmarkRepository
) {
    suspend operator fun invoke(
        artId: Long
    ) = audioSerialAutoBookmarkRepository.getLastAutoBookmarkNetwork(artId)
}
