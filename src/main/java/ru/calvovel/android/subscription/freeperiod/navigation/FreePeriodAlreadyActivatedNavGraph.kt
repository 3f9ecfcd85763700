/*
 * Registers the navigation entry for the already-activated free period screen, which renders
 * FreePeriodScreen with the shared navigator.
 */
package ru.calvovel.android.subscription.freeperiod.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodScreen

fun EntryProviderScope<NavKey>.freePeriodAlreadyActivatedNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The metadata map flags this entry under the exact key "DialogScene", so scene logic reading
    // entry metadata can find it.
    entry<ComposeScreen.FreePeriodAlreadyActivated>(
        metadata = mapOf("DialogScene" to true)
    ) {
        FreePeriodScreen(
            composeFeatureNavigator = composeFeatureNavigator
        )

    }
}
