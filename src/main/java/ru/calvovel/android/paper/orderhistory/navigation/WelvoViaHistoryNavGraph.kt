package ru.calvovel.android.paper.orderhistory.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the order history screen in the shared Compose navigation graph for this feature.
 */
class WelvoViaHistoryNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // The route is typed by ComposeScreen.WelvoViaHistory, so navigation to that screen
        // object resolves to this destination.
        builder.composable<ComposeScreen.WelvoViaHistory> {
            // The screen runs in the navigator's scope, since WelvoViaHistoryComposeScreen is
            // called inside with(composeFeatureNavigator).
            with(composeFeatureNavigator) { WelvoViaHistoryComposeScreen() }
        }
    }
}
