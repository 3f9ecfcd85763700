/*
 * Registers the draft chapters screen as a Navigation 3 entry for its ComposeScreen key.
 */
package ru.calvovel.android.bookcard.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.bookcard.presentation.ui.DraftChaptersScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.draftChaptersNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.DraftChapters> {
            // The destination key is passed through unchanged as the screen's args, along with the
            // shared navigator.
            destination ->
        DraftChaptersScreen(
            args = destination,
            composeNavigator = composeFeatureNavigator,
        )
    }
}
