/*
 * Reports whether bottom navigation is shown; applySystemBarsInsets reads it to choose the bottom
 * padding.
 */
package ru.calvovel.android.commons.ui

interface BottomNavigationVisibilityChecker {
    fun isBottomNavShowed() : Boolean
}
