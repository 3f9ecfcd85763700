/*
 * Registers the follows screen in a Compose navigation graph. When declare runs on a
 * NavGraphBuilder, it adds one destination keyed by the ComposeScreen.Follows type. That
 * destination renders FollowsScreen and hands it the feature navigator passed in.
 */
package ru.calvovel.android.follows.navigator

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.follows.ui.screens.FollowsScreen

internal class FollowNavigatorNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        with(builder) {
            // The route comes from the type argument, so navigating with a ComposeScreen.Follows
            // value opens this destination.
            composable<ComposeScreen.Follows> {
                FollowsScreen(
                    composeNavigator = composeFeatureNavigator,
                )
            }
        }
    }
}
