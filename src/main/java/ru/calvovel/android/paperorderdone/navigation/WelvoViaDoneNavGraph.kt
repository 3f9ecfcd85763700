/*
 * Adds one screen to a feature navigation graph. When the WelvoViaDone route is opened, the
 * WelvoViaDone composable is shown with that route's decoded arguments, and its exit callback is
 * wired to the shared feature navigator.
 */
package ru.calvovel.android.paperorderdone.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.paperorderdone.presentation.WelvoViaDone

class WelvoViaDoneNavGraph : FeatureBelveToGraph {

    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // Scoping to the builder lets the composableWithArgs extension register the destination
        // directly on the graph being assembled.
        with(builder) {
            // The screen is registered under the WelvoViaDone route, with its arguments decoded
            // as WelvoViaDoneArgs and handed to the composable.
            composableWithArgs<ComposeScreen.WelvoViaDone, WelvoViaDoneArgs> {
                // The trailing lambda is the screen's exit callback; it only asks the navigator to
                // go back.
                WelvoViaDone(args = it) {
                    composeFeatureNavigator.back()
                }
            }
        }
    }
}
