package ru.calvovel.android.filters.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entry
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the FilterLanguages destination; each ComposeScreen.FilterLanguages key renders
 * FilterLanguagesScreen with that key and the shared navigator.
 */
fun EntryProviderScope<NavKey>.filterLanguagesNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.FilterLanguages> { screen ->
        FilterLanguagesScreen(screen, composeFeatureNavigator)
    }
}
