/*
 * Registers a navigation entry so that a ComposeScreen.Reader key on the back stack is drawn as
 * ReaderScreen, with the key's args and the shared navigator.
 */
package ru.calvovel.android.reader.readernew.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.reader.readernew.ui.ReaderScreen

fun EntryProviderScope<NavKey>.newReaderNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.Reader> { readerScreen ->
        ReaderScreen(
            args = readerScreen.args,
            composeFeatureNavigator = composeFeatureNavigator
        )
    }
}
