/*
 * Declares the navigation actions the profile screens request; each implementation decides how the
 * given titles, fragments and bundles become screens or dialogs.
 */
package ru.calvovel.android.profile

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface ProfileNavigator {

    fun openNewsletterFragmentListSubscription(title: String)

    fun openProfileChangeUserFieldFragment(title: String)

    /**
     * Both bundles may be null; the caller passes the fragment to show and the host activity.
     */
    fun openFragmentPhone(
        fragment: Fragment,
        fragmentArgs: Bundle?,
        title: String,
        fragmentAdditionalArgs: Bundle?,
        activity: Activity
    )

    fun showLoginNotAllowedDialog()

    fun openEditProfile()

    // Opens the year-in-review story; sourceName names the screen it is opened from
    fun openYearInReview(fragmentManager: FragmentManager, sourceName: String)
}
