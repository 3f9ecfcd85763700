/*
 * Adds the order details screen to the navigation graph and wires its back and support callbacks
 * to the feature navigator passed into declare, so navigation goes through that navigator.
 */
package ru.calvovel.android.paper.orderdetails.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.paper.orderdetails.presentation.WelvoViaDetailsScreen

class WelvoViaDetailsNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
        // Registers the details screen under the WelvoViaDetails route; its arguments are read
        // by the screen, not here.
        builder.composable<ComposeScreen.WelvoViaDetails> {
            // The screen supplies the value passed as the second argument of goToWebPage; the
            // first argument is always null here.
            WelvoViaDetailsScreen(
                back = { composeFeatureNavigator.goBack() },
                goToCustomerSupport = { composeFeatureNavigator.goToWebPage(null, it) },
            )
        }
    }
}
