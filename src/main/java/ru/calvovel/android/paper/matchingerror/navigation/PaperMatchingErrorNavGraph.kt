/*
 * Adds the ComposeScreen.PaperMatchingError destination to a navigation graph as a dialog.
 */
package ru.calvovel.android.paper.matchingerror.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen

class PaperMatchingErrorNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // The reified type parameter of dialog is the route, so the destination is keyed by
        // ComposeScreen.PaperMatchingError.
        builder.dialog<ComposeScreen.PaperMatchingError> { _ ->

        }
    }
}
