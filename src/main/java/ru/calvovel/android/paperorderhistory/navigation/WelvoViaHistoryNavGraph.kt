package ru.calvovel.android.paperorderhistory.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the paper order history screen as a typed compose destination, so navigating to
 * ComposeScreen.WelvoViaHistory renders it.
 */
class WelvoViaHistoryNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // The activity argument is not used here; only the navigator reaches the destination.
        builder.composable<ComposeScreen.WelvoViaHistory> {
            WelvoViaHistoryDestination(composeFeatureNavigator)
        }
    }

}
