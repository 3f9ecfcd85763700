/*
 * Signals the mini player to show by calling update on the shared ShowMiniPlayerEventHolder from a
 * suspending call.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.player.shared.data.ShowMiniPlayerEventHolder

class ShootShowMiniPlayerEventUseCase(
    private val showMiniPlayerEventHolder: ShowMiniPlayerEventHolder
) {
    suspend operator fun invoke() {
        showMiniPlayerEventHolder.update()
    }
}
