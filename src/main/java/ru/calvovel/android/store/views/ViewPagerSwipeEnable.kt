/*
 * Lets a pager be switched between allowing and blocking swipes.
 */
package ru.calvovel.android.store.views

interface ViewPagerSwipeEnable {
    fun setSwipeEnabled(enabled: Boolean)
}
