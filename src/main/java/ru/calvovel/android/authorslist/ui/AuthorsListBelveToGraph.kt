/*
 * Registers the authors list screen with a Navigation 3 entry provider, so an AuthorsListScreen
 * key renders AuthorsListScreen with that key and the shared navigator.
 */
package ru.calvovel.android.authorslist.ui

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.authorsListNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    entry<ComposeScreen.AuthorsListScreen> { key ->
        AuthorsListScreen(
            info = key,
            composeNavigator = composeFeatureNavigator,
        )
    }
}
