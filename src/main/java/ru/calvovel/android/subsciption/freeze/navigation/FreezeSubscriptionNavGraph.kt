package ru.calvovel.android.subsciption.freeze.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the freeze-subscription screen under its ComposeScreen key; the screen content is
 * built by the shared navigator rather than in this module.
 */
fun EntryProviderScope<NavKey>.freezeSubscriptionNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    entry<ComposeScreen.FreezeSubscription> {
        composeFeatureNavigator.createFreezeSubscriptionScreen()
    }
}
