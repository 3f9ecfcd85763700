package ru.calvovel.android.customdebug.pushgeneration.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationRoute

/**
 * Registers the push generation screen in the Navigation 3 entry provider, so navigating to that
 * key renders PushGenerationRoute.
 */
fun EntryProviderScope<NavKey>.pushGenerationNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    entry<ComposeScreen.PushGenerationScreen> {
        with(composeFeatureNavigator) {
            // onBack() comes from the navigator scope, so cancelling pops this screen.
            PushGenerationRoute(onCancel = onBack())
        }
    }
}
