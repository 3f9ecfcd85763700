/*
 * Shows a Compose screen either inside the current Compose host or in a new host fragment. If the
 * top fragment already navigates Compose screens, the screen is shown there with the captured
 * single-top and back-stack options. Otherwise a ComposeFeatureHostFragment is created for the
 * screen and pushed.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

class ComposeScreenAction(
    private val screen: ComposeScreen,
    private val singleTopType: SingleTopType,
    private val isPopCurrent: Boolean,
    private val isPushWithHide: Boolean
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        val currentFragment = navigation.currentFragment
        // singleTopType and isPopCurrent only matter in this branch, and isPushWithHide only
        // matters in the else branch.
        if (currentFragment is ComposeFeatureNavigator) {
            // A player request is dropped when the host's current route is already a player, so
            // repeated opens do not stack players; a null navigator or state lets the request
            // through.
            if ((screen is ComposeScreen.Player) && (currentFragment.navigator?.state?.currentRoute is ComposeScreen.Player)) {
                return
            }

            // When isPopCurrent is true, the current entry is cleared from the back stack so Back
            // skips it; when it is false, PopupTo.Previous is used.
            currentFragment.show(
                screen,
                singleTopType,
                if (isPopCurrent) ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack else ComposeFeatureNavigator.PopupTo.Previous
            )
        } else {
            val fragment = ComposeFeatureHostFragment.newInstance(screen)
            // isPushWithHide decides whether the previous fragment is hidden under the new host or
            // left in place beneath it.
            if (isPushWithHide) {
                navigation.pushFragment(fragment)
            } else {
                navigation.pushFragmentWithoutHidePrevious(fragment)
            }
        }
    }
}
