/*
 * Adds the follow-persons destination to a Compose navigation graph. Calling declare registers a
 * composable keyed by the ComposeScreen.FollowPersons type. That composable shows
 * FollowPersonsScreen with the feature navigator given to declare.
 */
package ru.calvovel.android.follows.navigator

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.follows.ui.screens.FollowPersonsScreen

internal class FollowPersonsNavigatorNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        with(builder) {
            // The destination is matched by type, so navigating with a ComposeScreen.FollowPersons
            // value displays this screen.
            composable<ComposeScreen.FollowPersons> {
                FollowPersonsScreen(
                    composeFeatureNavigator = composeFeatureNavigator,
                )
            }
        }
    }
}
