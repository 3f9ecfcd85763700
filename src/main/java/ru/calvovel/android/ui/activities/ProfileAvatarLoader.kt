/*
 * Rx callback that receives the result of loading the profile avatar and updates the bottom-bar
 * profile image. A non-null result for a user with a picture extension is shown as the avatar. In
 * every other case, the default profile image is set in the selected or unselected look.
 */
package ru.calvovel.android.ui.activities

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import ru.calvovel.android.core.models.User
import ru.calvovel.android.utils.BottomNavigationViewHelper
import rx.functions.Action1

class ProfileAvatarLoader(
    private val user: User?,
    private val avatarView: ImageView,
    private val activity: MainActivity,
    private val itemView: BottomNavigationItemView,
    private val frameLayout: FrameLayout,
) : Action1<Any?> {

    override fun call(o: Any?) {
        if (o != null && user != null && user.userPicExt != null) {
            // The result is cast to Bitmap, so a value of any other non-null type throws
            // ClassCastException here.
            BottomNavigationViewHelper.updateProfileAvatar(avatarView, o as Bitmap?, activity)
        } else {
            // The default image is shown as selected while the profile item or screen is active
            val hasSelectedState = (itemView.isSelected || activity.supportFragmentManager.fragments.toString().contains("ProfileFragment"))
            BottomNavigationViewHelper.setDefaultProfileItemImage(avatarView, activity, frameLayout, hasSelectedState)
        }
    }
}
