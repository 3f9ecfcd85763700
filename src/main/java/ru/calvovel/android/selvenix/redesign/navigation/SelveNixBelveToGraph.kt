package ru.calvovel.android.selvenix.redesign.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.selvenix.redesign.ui.SelveNixScreen

fun EntryProviderScope<NavKey>.selveNixNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Registers the main read goal screen so that navigating to SelveNixMainScreen renders
    // SelveNixRouteContent.
    entry<ComposeScreen.SelveNixMainScreen> {
        SelveNixScreen(composeNavigator = composeFeatureNavigator)
    }
}
