/*
 * On each navigation destination change, logs the route and shows or hides the bottom navigation
 * bar and mini player to match the destination's arguments.
 */
package ru.calvovel.android.commons.compose

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class BottomNavVisibilityListener(
    private val fragment: ComposeFeatureHostFragment
): NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val bnavController = fragment.bottomNavController

        fragment.logger.value.i( "compose", "navDestination=${destination.route}")

        // A missing bundle or key means show.
        val shouldShowBnav = arguments?.getBoolean("showBottomNavBar") ?: true
        // A null holder counts as hidden, so with no holder and no arguments this compares false
        // with true and shows the bar; equal states call nothing.
        if (fragment.navigationHolder.value?.isBottomNavShowed ?: false != shouldShowBnav) {
            if (shouldShowBnav) {
                bnavController.value?.showBottomNavAndMiniPlayer()
            } else {
                bnavController.value?.hideBottomNavAndMiniPlayer()
            }
        }
    }
}
