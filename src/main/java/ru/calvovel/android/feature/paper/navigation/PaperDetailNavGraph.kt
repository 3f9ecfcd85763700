/*
 * Registers the paper detail destination in a navigation graph. The ComposeScreen.PaperDetail
 * route is declared with a type map for PaperDetailArgs built with Kotlin serialization. The
 * composable receives the decoded screen and renders PaperDetailScreen with its args and the
 * shared feature navigator.
 */
package ru.calvovel.android.feature.paper.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.commons.compose.navigation.typeMapWithKotlinSerialization
import ru.calvovel.android.core.models.paper.PaperDetailArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.paper.ui.screen.PaperDetailScreen

class PaperDetailNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
        builder.composableWithArgs<ComposeScreen.PaperDetail>(
            typeMapWithKotlinSerialization<PaperDetailArgs>(),
        ) { screen ->
            PaperDetailScreen(args = screen.args, composeFeatureNavigator = composeFeatureNavigator)
        }
    }
}
