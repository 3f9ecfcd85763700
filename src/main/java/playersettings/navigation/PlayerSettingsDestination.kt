/*
 * Builds the composable content for the player settings destination, returning a lambda that
 * renders the settings screen and hands it the navigator captured when the lambda was created.
 */
package playersettings.navigation

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.playersettings.ui.PlayerSettingsScreen

internal fun playerSettingsScreenContent(
    navigator: ComposeFeatureNavigator,
): @Composable (ComposeScreen.PlayerSettings) -> Unit = {
    PlayerSettingsScreen(
        composeFeatureNavigator = navigator
    )
}
