/*
 * Adds the player settings screen to a Navigation 3 entry provider. The PlayerSettings key renders
 * PlayerSettingsScreen, and the entry's metadata marks it with the DialogScene flag.
 */
package ru.calvovel.android.playersettings.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.playersettings.ui.PlayerSettingsScreen

fun EntryProviderScope<NavKey>.playerSettingsNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    entry<ComposeScreen.PlayerSettings>(
        metadata = mapOf("DialogScene" to true)
    ) {
        // The screen receives the caller's navigator, so it navigates through the same navigator
        // as the rest of the graph.
        PlayerSettingsScreen(composeFeatureNavigator = composeFeatureNavigator)
    }
}
