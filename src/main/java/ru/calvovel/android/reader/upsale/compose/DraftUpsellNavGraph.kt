/*
 * Registers a destination in a Compose navigation graph. When navigation reaches the typed route
 * ComposeScreen.DraftUpsellViewScreen, the code builds a DraftUpsellComposable from the hosting
 * activity and the feature navigator, then renders its Content.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen

class DraftUpsellNavGraph: FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        builder.composable<ComposeScreen.DraftUpsellViewScreen> {
            DraftUpsellComposable(activity, composeFeatureNavigator).Content()
        }
    }
}
