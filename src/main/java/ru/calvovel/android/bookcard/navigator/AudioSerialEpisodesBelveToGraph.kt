/*
 * Registers the audio serial episodes screen as a Navigation 3 entry for its ComposeScreen key.
 */
package ru.calvovel.android.bookcard.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.bookcard.presentation.ui.AudioSerialEpisodesScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.audioSerialEpisodesNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.AudioSerialEpisodes> {
        // The key instance itself is passed as args, and the shared navigator handles further
        // moves.
        AudioSerialEpisodesScreen(args = it, composeNavigator = composeFeatureNavigator)
    }
}
