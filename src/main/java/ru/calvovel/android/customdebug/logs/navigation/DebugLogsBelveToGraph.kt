package ru.calvovel.android.customdebug.logs.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsScreen

fun EntryProviderScope<NavKey>.debugLogsNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // The screen gets the shared navigator, so dismissing it pops through that navigator rather
    // than closing a host.
    entry<ComposeScreen.DebugLogsScreen> {
        DebugLogsScreen(
            composeNavigator = composeFeatureNavigator,
        )
    }
}
