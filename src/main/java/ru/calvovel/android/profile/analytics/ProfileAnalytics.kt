/*
 * Declares one analytics hook for each profile-area screen opening.
 */
package ru.calvovel.android.profile.analytics

interface ProfileAnalytics {

    fun onOpenProfileScreen()

    fun onOpenBonusScreen()

    fun onOpenFAQScreen()
}
