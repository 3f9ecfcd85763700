package ru.calvovel.android.customdebug.pushgeneration.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationScreen

/**
 * Registers the push generation screen in the Navigation 3 entry provider, so navigating to that
 * key renders PushGenerationScreen.
 */
fun EntryProviderScope<NavKey>.pushGenerationNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    entry<ComposeScreen.PushGenerationScreen> {
        // The screen's back click pops this screen through the navigator.
        PushGenerationScreen(composeFeatureNavigator)
    }
}
