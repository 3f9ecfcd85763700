@file:JvmName("FollowNavigatorNavGraphKt")

package ru.calvovel.android.follows.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.follows.ui.screens.FollowPersonsScreen
import ru.calvovel.android.follows.ui.screens.FollowsScreen

/**
 * Registers the follows screen as a navigation destination; the key carries no arguments.
 */
fun EntryProviderScope<NavKey>.followNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    entry<ComposeScreen.Follows> {
        FollowsScreen(composeNavigator = composeFeatureNavigator)
    }
}

/**
 * Registers the followed-persons screen; its view model comes from Koin (the screen's default).
 */
fun EntryProviderScope<NavKey>.followPersonsNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    entry<ComposeScreen.FollowPersons> {
        FollowPersonsScreen(composeFeatureNavigator = composeFeatureNavigator)
    }
}
