/*
 * Builds the player settings screen: it collects the view model's UI state with lifecycle
 * awareness, derives the settings fields from it, and binds the view model's handlers plus a close
 * action into one callbacks object for the layout. The view model comes from Koin unless a caller
 * passes one.
 */
package ru.calvovel.android.playersettings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ru.calvovel.android.playersettings.ui.model.PlayerSettingsData
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
public fun PlayerSettingsScreen(
    model: PlayerSettingsViewModel = koinViewModel(),
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Collection runs only while the lifecycle is at least STARTED, so state changes are not read
    // while the screen is in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // derivedStateOf recomposes readers only when the settings change, not on every uiState change.
    // Passing the State object itself defers the read to the layout.
    val settingsData = remember {
        // Reads the delegated uiState inside the block, so it recomputes from the collected State
        // even though remember has no keys.
        derivedStateOf {
            PlayerSettingsData(
                seekForwardValue = uiState.seekForwardValue,
                seekBackwardValue = uiState.seekBackwardValue,
                isStopWithinNotification = uiState.shouldStopWithinNotification,
                isResetSettingsEnabled = uiState.isResetSettingsEnabled,
            )
        }
    }

    // Built once without keys, so the layout gets the same callbacks instance across
    // recompositions; closing goes to the navigator instead of the view model.
    val callbacks = remember {
        PlayerSettingsCallbacks(
            onIsStopWithinNotificationChanged = model::onShouldStopWithinNotificationValueChanged,
            onResetSettingsClicked = model::onResetClicked,
            onSeekForwardDecreased = model::onSeekForwardValueDecreased,
            onSeekForwardIncreased = model::onSeekForwardValueIncreased,
            onSeekBackwardDecreased = model::onSeekBackwardValueDecreased,
            onSeekBackwardIncreased = model::onSeekBackwardValueIncreased,
            onCloseClicked = { composeFeatureNavigator.popBackStackOrClose() },
        )
    }

    PlayerSettingsLayout(
        callbacks = callbacks,
        settingsData = settingsData
    )
}
