/*
 * Copies the player settings into the view model state on each emission, and falls back to default
 * values when the emission is null.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playersettings.PlayerSettingsDomain

internal class PlayerSettingsCollector(
    private val viewModel: PlayerViewModel,
) : FlowCollector<PlayerSettingsDomain?> {
    override suspend fun emit(value: PlayerSettingsDomain?) {
        // isSettingsEnabled is read from the repository rather than from the emitted value, so it
        // is read again on every emission, including null ones.
        viewModel.setState(
            viewModel.currentStateValue.copy(
                // Without stored settings the defaults are 30 s forward and 15 s back
                rewindForwardValue = value?.seekForwardValue ?: 30,
                rewindBackwardValue = value?.seekBackwardValue ?: 15,
                isSettingsEnabled = viewModel.playerSettingsRepository.isSettingsEnabled(),
                isSettingsVisited = value?.isSettingsVisited ?: false,
            ),
        )
    }
}
