/*
 * Receives the result of a profile avatar load as an RxJava Action1 and applies it to the bottom
 * navigation profile item. The loaded bitmap is shown only when a user exists and has a picture
 * extension. Otherwise the default profile icon is drawn.
 */
package ru.calvovel.android.ui.activities

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.material.bottomnavigation.BottomNavigationItemView

import ru.calvovel.android.core.models.User
import ru.calvovel.android.utils.BottomNavigationViewHelper

import rx.functions.Action1

class AvatarLoadAction(
    private val user: User?,
    private val avatarView: ImageView,
    private val activity: MainActivity,
    private val profileItemView: BottomNavigationItemView,
    private val profileFrame: FrameLayout
) : Action1<Any?> {

    override fun call(o: Any?) {
        // A null argument casts to null and takes the default branch. Any non-null value must be a
        // Bitmap, or the cast throws.
        val bitmap = o as Bitmap?
        if (bitmap != null && user != null && user.userPicExt != null) {
            BottomNavigationViewHelper.updateProfileAvatar(
                avatarView, bitmap, activity
            )
        } else {
            // The profile counts as checked when its item is selected or when the string form of
            // the fragment list contains ProfileFragment.
            val isChecked = profileItemView.isSelected || activity.supportFragmentManager.fragments
                .toString()
                .contains("ProfileFragment")
            BottomNavigationViewHelper.setDefaultProfileItemImage(
                avatarView, activity, profileFrame, isChecked
            )
        }
    }
}
