/*
 * Handles bottom navigation taps for MainActivity. It syncs the profile item's selected state and
 * redraws the stock profile icon when the user has no custom picture. It then maps the tapped item
 * to a screen and opens it. The player item takes a separate path: it launches an open-book
 * coroutine and returns false. Search and profile taps also send analytics events before the
 * screen opens.
 */
package ru.calvovel.android.ui.activities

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

class BottomNavListener (val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        BottomNavigationViewHelper.updateProfileItemSelectedState(activity.bottomNavView, item.itemId)

        // Update profile image selector
        val bottomNavigationMenuView = activity.binding.bottomNavigation
        val user = activity.accountProviderLazy.value.user
        // Only a null user, an auto user or a user without a picture extension gets the stock icon
        // swapped here, so a custom avatar is left untouched.
        if (user == null || user.isAutoUser || user.userPicExt == null) {
            val profileItemView =
                bottomNavigationMenuView.findViewById<View>(R.id.nav_profile)!!
            val imageView = profileItemView.findViewById<ImageView>(R.id.iv_profile_menu_item)!!
            // The active icon is chosen only when the profile item itself was tapped. The same
            // drawable also serves as the Glide placeholder.
            val pic =
                if (item.itemId == R.id.nav_profile) ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_profile_active
                ) else ContextCompat.getDrawable(activity, R.drawable.ic_profile)
            Glide.with(activity)
                .load(pic)
                .placeholder(pic)
                .into(imageView)
        }

        if (item.itemId == R.id.nav_player) {
            val v = bottomNavigationMenuView.findViewById<View>(R.id.nav_player)!!
            // Disables the player item for 500 ms so repeated taps are ignored while the open-book
            // coroutine starts.
            v.isClickable = false
            v.postDelayed({ v.isClickable = true }, 500)

            activity.lifecycleScope.launch(block = MainActivityNavigateActionOpenBookClosure2(activity))

            // Returning false tells the navigation bar not to select the player item, and
            // openScreen is never reached for it.
            return false
        }
        val screen = when (item.itemId) {
            R.id.nav_my_audiobooks -> {
                // Users with any operator subscription go to the subscriptions screen instead of
                // the my-books menu.
                if (OperatorSubscriptionHelper.doesUserHaveOperatorSubscription("any")) {
                    MainActivity.Screen.SUBSCRS
                } else
                    MainActivity.Screen.MY_BOOKS_MENU
            }
            R.id.nav_store -> MainActivity.Screen.STORE_MENU
            R.id.nav_search -> MainActivity.Screen.SEARCH
            R.id.nav_profile -> MainActivity.Screen.PROFILE
            // This branch cannot be reached, because nav_player already returned above.
            R.id.nav_player -> MainActivity.Screen.PLAYER
            else -> MainActivity.Screen.EDITOR_CHOICE
        }
        if (screen == MainActivity.Screen.SEARCH) {
            Analytics.appAnalytics.trackEventAsync(
                "On the screen",
                "Clicked search in bottom navigation",
                "clicked"
            )
            activity.searchAnalyticsLazy.value.trackSearchClickInput(SearchClickFrom.SEARCH_CLICK_FROM_BOTTOM_BAR.title)
        } else if (screen == MainActivity.Screen.PROFILE) {
            // A null user and an auto user both report clicked_autoreg. Only a non-auto user
            // reports clicked_reg.
            val result = if (user != null && !user.isAutoUser) "clicked_reg" else "clicked_autoreg"
            Analytics.appAnalytics
                .trackEventAsync("On the screen", "Clicked_profile_in_bottom_navigation", result)
        }
        activity.openScreen(screen, null)
        // Returning true lets the navigation bar mark the tapped item as selected.
        return true
    }
}
