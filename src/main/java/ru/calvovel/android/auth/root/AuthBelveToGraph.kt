/*
 * Registers the auth destination in a Navigation 3 entry provider, so a ComposeScreen.Auth key
 * renders AuthHostScreen with that key's start arguments.
 */
package ru.calvovel.android.auth.root

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.authNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The "DialogScene" metadata flag is only data on the entry; whichever scene strategy checks
    // that key decides how it is shown.
    entry<ComposeScreen.Auth>(
        metadata = mapOf("DialogScene" to true),
    ) { key ->
        AuthHostScreen(key.startAuthArgs, composeFeatureNavigator)
    }
}
