/*
 * Registers the experiments list screen as the navigation entry for the
 * ComposeScreen.ExperimentsScreen key and hands the feature navigator's back action to the screen.
 */
package ru.calvovel.android.features.experiments.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.features.experiments.ui.ExperimentsListScreen

/**
 * Регистрация экрана экспериментов в NavDisplay
 */
fun EntryProviderScope<NavKey>.experimentsManagerNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The screen receives only a back callback, and nothing from the key is passed to it.
    entry<ComposeScreen.ExperimentsScreen> {
        ExperimentsListScreen(
            onNavBackClick = {
                composeFeatureNavigator.popBackStackOrClose()
            }
        )
    }
}
