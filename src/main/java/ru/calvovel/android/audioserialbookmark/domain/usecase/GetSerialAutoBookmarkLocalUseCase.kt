/*
 * Use case that returns the last locally stored auto bookmark for one art id, passing the nullable
 * result through unchanged.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository

class GetSerialAutoBookmarkLocalUseCase(
    private val audioSerialAutoBookmarkRepository: AudioSerialAutoBookmarkRepository
) {
    suspend operator fun invoke(
        artId: Long
    ) = audioSerialAutoBookmarkRepository.getLastAutoBookmarkLocal(artId)
}
