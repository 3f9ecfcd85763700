/*
 * Suspend block that marks the audio-to-text sync button unavailable by writing back a copy of the
 * model's current state.
 */
package ru.calvovel.android.sync.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class PlayerViewModelCheckUiAvailabilityClosure1x1(
    private val model: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.setState(model.currentStateValue.copy(isAudioToTextSyncButtonAvailable = false))
    }
}
