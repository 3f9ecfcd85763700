/*
 * Registers the attach-library destination with a Navigation 3 entry provider. When the
 * ComposeScreen.AttachLibrary key is shown, the entry renders AttachLibraryScreen with the
 * supplied feature navigator.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.attachLibraryNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.AttachLibrary> {
        AttachLibraryScreen(composeNavigator = composeFeatureNavigator)
    }
}
