/*
 * Combines four lifecycle and visibility flags, and a banner counts as available for the user only
 * when all four are true.
 */
package ru.calvovel.android.banner.utils

data class AvailableBannerForUser(
    val isAppResumed: Boolean,
    val isAttachedView: Boolean,
    val isVisibleOnScreen: Boolean,
    val isVisibleAsRecyclerViewItem: Boolean
) {
    val isAvailableForUser: Boolean
        get() = isAppResumed && isAttachedView && isVisibleOnScreen && isVisibleAsRecyclerViewItem
}
