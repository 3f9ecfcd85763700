/*
 * Registers a navigation entry so that the ComposeScreen.EinkDebugInfoScreen key renders
 * EinkDebugInfoScreen, passing the feature navigator the screen uses for back navigation.
 */
package ru.calvovel.android.customdebug.eink

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal fun EntryProviderScope<NavKey>.einkDebugInfoNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    entry<ComposeScreen.EinkDebugInfoScreen> {
        EinkDebugInfoScreen(composeFeatureNavigator)
    }
}
