/*
 * Use case without arguments that exposes the repository's flow of maps from art id to a nullable
 * Long.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository

class GetSerialAutoBookmarkVersionsFlowUseCase(
    private val audioSerialAutoBookmarkRepository: AudioSerialAutoBookmarkRepository
) {
    operator fun invoke(
    ) = audioSerialAutoBookmarkRepository.getFlowOfLocalMapPositions()
}
