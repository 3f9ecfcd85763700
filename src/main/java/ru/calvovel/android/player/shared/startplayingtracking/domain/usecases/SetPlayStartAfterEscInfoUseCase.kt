/*
 * Stores the isAfterEsc flag in its repository. Calling with no argument records false, clearing
 * any earlier true.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerStartAfterEscRepository

class SetPlayStartAfterEscInfoUseCase(private val playerStartAfterEscRepository: PlayerStartAfterEscRepository) {
    operator fun invoke(isAfterEsc: Boolean = false) {
        playerStartAfterEscRepository.playerStartAfterEsc = isAfterEsc
    }
}
