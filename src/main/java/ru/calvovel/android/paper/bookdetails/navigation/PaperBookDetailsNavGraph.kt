/*
 * Registers the paper-book details screen in the navigation graph through the FeatureBelveToGraph
 * contract and hands the shared ComposeFeatureNavigator to the screen.
 */
package ru.calvovel.android.paper.bookdetails.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.paper.PaperDetailArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.paper.bookdetails.ui.screen.PaperBookDetailsScreen

class PaperBookDetailsNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
        // Registers a composable for ComposeScreen.PaperDetail with PaperDetailArgs as the
        // argument type; the lambda receives the route value and renders PaperBookDetailsScreen
        // from it.
        builder.composableWithArgs<PaperDetailArgs, ComposeScreen.PaperDetail> { route ->
            PaperBookDetailsScreen(route, composeFeatureNavigator)
        }
    }
}
