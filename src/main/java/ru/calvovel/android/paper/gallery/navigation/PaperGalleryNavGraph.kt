/*
 * Registers the paper gallery destination in a navigation graph: declare adds a composable route
 * keyed by ComposeScreen.PaperGallery that carries PaperGalleryArgs and renders
 * PaperGalleryRouteHost.
 */
package ru.calvovel.android.paper.gallery.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.composableWithArgs
import ru.calvovel.android.core.models.paper.PaperGalleryArgs
import ru.calvovel.android.core.navigator.ComposeScreen

class PaperGalleryNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
        // The type parameters pair the route with PaperGalleryArgs, which the screen later passes
        // to Koin when it builds its view model.
        builder.composableWithArgs<ComposeScreen.PaperGallery, PaperGalleryArgs> {
            // Navigation out of the gallery goes through the navigator given to declare, not one
            // made here.
            PaperGalleryRouteHost(composeNavigator = composeFeatureNavigator)
        }
    }
}
