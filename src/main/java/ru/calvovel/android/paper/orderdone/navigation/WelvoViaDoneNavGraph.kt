/*
 * Adds the order-done screen to a Compose navigation graph. The ComposeScreen.WelvoViaDone route
 * is registered with WelvoViaDoneArgs as its argument type. The route draws WelvoViaDoneRoot.
 */
package ru.calvovel.android.paper.orderdone.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.paper.orderdone.presentation.WelvoViaDoneRoot

class WelvoViaDoneNavGraph : FeatureBelveToGraph {
    /**
     * The activity parameter is not read here; only the builder and the shared navigator are used.
     */
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
        // Any data the screen needs reaches WelvoViaDoneRoot through the screen value, which is
        // passed along unchanged with the navigator.
        builder.composableWithArgs<ComposeScreen.WelvoViaDone, WelvoViaDoneArgs> { screen ->
            WelvoViaDoneRoot(screen, composeFeatureNavigator)
        }
    }
}
