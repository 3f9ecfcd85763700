/*
 * Exposes the repository's book player state as a StateFlow, which may hold null and replays its
 * latest value to each new collector.
 */
package ru.calvovel.android.playerx.domain.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository

class SubscribeBookPlayerXUseCase(
    private val bookPlayerXRepository: BookPlayerXRepository
) {
    operator fun invoke(): StateFlow<BookPlayerX?> = bookPlayerXRepository.bookPlayerXFlow
}
