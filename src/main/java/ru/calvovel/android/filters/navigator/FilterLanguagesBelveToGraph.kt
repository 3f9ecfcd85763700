package ru.calvovel.android.filters.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesScreen

/**
 * Registers the FilterLanguages destination; each ComposeScreen.FilterLanguages key renders
 * FilterLanguagesScreen with that key's arguments and the shared navigator.
 */
fun EntryProviderScope<NavKey>.filterLanguagesNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.FilterLanguages> { screen ->
        FilterLanguagesScreen(screen.filterLanguagesArgs, composeFeatureNavigator)
    }
}
