/*
 * Registers the soft and hard update screens as Navigation 3 entries. When either ComposeScreen
 * key reaches the back stack, the matching composable is shown.
 */
package ru.calvovel.android.softhardupdate.presentation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateScreen
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateScreen

fun EntryProviderScope<NavKey>.softHardUpdateNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.SoftUpdateScreen> {
        SoftUpdateScreen(composeFeatureNavigator = composeFeatureNavigator)
    }
    // Both entries pass the same navigator instance that was given to this function.
    entry<ComposeScreen.HardUpdateScreen> {
        HardUpdateScreen(composeFeatureNavigator = composeFeatureNavigator)
    }
}
