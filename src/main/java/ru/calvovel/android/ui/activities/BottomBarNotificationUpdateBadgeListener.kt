/*
 * Callback for showing or hiding the bottom-bar badge of a MainActivity screen.
 */
package ru.calvovel.android.ui.activities

interface BottomBarNotificationUpdateBadgeListener {
    fun updateBottomBadgeVisibility(screen: MainActivity.Screen, visible: Boolean)
}
