/*
 * Registers a Navigation 3 entry so that a ComposeScreen.DravaZoList key on the back stack renders
 * DravaZoListScreen with that key's args.
 */
package ru.calvovel.android.dravazo.presentation.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListScreen

internal fun EntryProviderScope<NavKey>.dravaZoListNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // No metadata is attached, and the same navigator instance goes to the screen.
    entry<ComposeScreen.DravaZoList>(
        metadata = mapOf()
    ) { key ->
        DravaZoListScreen(
            args = key.args,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
}
