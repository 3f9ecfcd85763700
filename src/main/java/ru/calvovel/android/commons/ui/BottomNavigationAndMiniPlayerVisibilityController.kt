/*
 * Shows or hides the bottom navigation and mini player together.
 */
package ru.calvovel.android.commons.ui

interface BottomNavigationAndMiniPlayerVisibilityController {
    fun showBottomNavAndMiniPlayer()
    fun hideBottomNavAndMiniPlayer()
}
