/*
 * Wires the freeze-subscription screen into a Navigation 3 entry provider, so a
 * ComposeScreen.FreezeSubscription key on the back stack renders FreezeSubscriptionScreen.
 */
package ru.calvovel.android.subsciption.freeze.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionScreen

/**
 * Registers the freeze-subscription screen under its ComposeScreen key; the screen receives the
 * key's args.
 */
fun EntryProviderScope<NavKey>.freezeSubscriptionNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // Entries are matched by key class, so every FreezeSubscription key resolves here. Each one
    // receives the same navigator that was passed to this function.
    entry<ComposeScreen.FreezeSubscription> { key ->
        FreezeSubscriptionScreen(
            args = key.args,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
}
