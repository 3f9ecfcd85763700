/*
 * A suspending callback that reacts to a player error by calling the upsale interactor's onError
 * with no arguments.
 */
package ru.calvovel.android.playerx.services.player.interactors

import ru.calvovel.android.player.shared.playerx.PlayerErrorWrapper

internal class UpsaleInteractorInitClosure2x1(
    private val interactor: UpsaleInteractor
) : suspend (PlayerErrorWrapper) -> Unit {

    override suspend fun invoke(wrapper: PlayerErrorWrapper) {
        interactor.onError()
    }
}
