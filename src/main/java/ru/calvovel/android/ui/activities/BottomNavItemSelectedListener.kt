/*
 * Handles taps on the bottom navigation bar and turns each tap into a MainActivity screen change.
 * Every tap first refreshes the profile item's selected state and, when there is no personal
 * avatar, its default icon. The player item is handled on its own: it opens the current book and
 * never becomes the selected tab. Any other item is mapped to a MainActivity.Screen, tracked in
 * analytics for search and profile, and passed to activity.handleBottomNavigationClick.
 */
package ru.calvovel.android.ui.activities

import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch
import ru.calvovel.android.R
import ru.calvovel.android.analytic.manager.events.SearchClickFrom
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.utils.BottomNavigationViewHelper

class BottomNavItemSelectedListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        BottomNavigationViewHelper.updateProfileItemSelectedState(activity.bottomNavigationView, item.itemId)

        val bottomNavigation = activity.binding.bottomNavigation
        val user = activity.accountManager.user
        // The icon is reset for no user, an auto-registered user, or a user without a picture
        // extension. The active icon is used only when the profile item itself was tapped, so
        // tapping any other tab switches it back to the inactive icon.
        if (user == null || user.isAutoUser() || user.userPicExt == null) {
            // The !! means the bar's layout must contain nav_profile with an iv_profile_menu_item
            // child, or this throws.
            val menuItem = bottomNavigation.findViewById<View>(R.ViewIds.nav_profile)!!
            val imageView = menuItem.findViewById<ImageView>(R.ViewIds.iv_profile_menu_item)!!
            val defaultImage: Drawable? = if (item.itemId == R.ViewIds.nav_profile) {
                ContextCompat.getDrawable(activity, R.drawable.ic_profile_active)
            } else {
                ContextCompat.getDrawable(activity,R.drawable.ic_profile)
            }
            Glide.with(activity).load(defaultImage).placeholder(defaultImage).into(imageView)
        }

        if (item.itemId == R.ViewIds.nav_player) {
            val navigationPlayerItem = bottomNavigation.findViewById<View>(R.ViewIds.nav_player)!!
            // Block repeated taps on the player item for a short while
            navigationPlayerItem.isClickable = false
            navigationPlayerItem.postDelayed({ navigationPlayerItem.isClickable = true }, 500)
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed before the book opens.
            activity.lifecycleScope.launch {
                navigateActionOpenBook(activity)
            }

            // Returning false tells NavigationBarView not to mark the player item as selected, so
            // the previously selected tab stays highlighted.
            return false
        }

        // Any item id not listed below falls back to EDITOR_CHOICE.
        val screen: MainActivity.Screen = when (item.itemId) {
            R.ViewIds.nav_player -> MainActivity.Screen.PLAYER
            R.ViewIds.nav_store -> MainActivity.Screen.STORE_MENU
            R.ViewIds.nav_my_audiobooks -> {
                // The operator subscription check decides the tab: if it is true, SUBSCRS opens;
                // otherwise MY_BOOKS_MENU opens.
                val isGoogle = OperatorSubscriptionHelper.doesUserHaveOperatorSubscription("any")
                if (isGoogle) MainActivity.Screen.SUBSCRS else MainActivity.Screen.MY_BOOKS_MENU
            }
            R.ViewIds.nav_profile -> MainActivity.Screen.PROFILE
            R.ViewIds.nav_search -> MainActivity.Screen.SEARCH
            else -> MainActivity.Screen.EDITOR_CHOICE
        }

        if (screen == MainActivity.Screen.SEARCH) {
            Analytics.appAnalytics.trackEventAsync(
                "On the screen", "Clicked search in bottom navigation", "clicked")
            activity.searchAnalytics.trackSearchClickInput(SearchClickFrom.SEARCH_CLICK_FROM_BOTTOM_BAR.title)
        } else if (screen == MainActivity.Screen.PROFILE) {
            // Users who are missing or auto-registered are tracked as clicked_autoreg, and all
            // other users as clicked_reg.
            val label =
                if ((user == null) || user.isAutoUser) "clicked_autoreg" else "clicked_reg"
            Analytics.appAnalytics.trackEventAsync(
                "On the screen", "Clicked_profile_in_bottom_navigation", label)
        }

        activity.handleBottomNavigationClick(screen, null)

        // Returning true lets the bar show the tapped item as selected.
        return true
    }

}
