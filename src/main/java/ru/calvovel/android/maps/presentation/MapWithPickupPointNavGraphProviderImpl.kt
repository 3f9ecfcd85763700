/*
 * Implements the map-with-pickup-point graph provider, but registers no destinations.
 */
package ru.calvovel.android.maps.presentation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class MapWithPickupPointNavGraphProviderImpl :
    MapWithPickupPointNavGraphProvider {

    /**
     * Leaves the builder untouched, so the navigation graph gains no routes from this provider.
     */
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity,
    ) {
    }
}
