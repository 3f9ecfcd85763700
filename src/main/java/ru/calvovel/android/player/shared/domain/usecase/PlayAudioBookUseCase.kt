/*
 * Starts playback through the control repository; invokeForCurrentBook makes the same call with a
 * null book id and forFragment set to false.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class PlayAudioBookUseCase(
    private val controlPlayerRepository: ControlPlayerRepository,
) {

    suspend operator fun invoke(bookId: Long?, forFragment: Boolean) =
        controlPlayerRepository.play(bookId, forFragment)

    suspend fun invokeForCurrentBook() = invoke(null, false)
}
