/*
 * Callback that receives the id of the last visible banner, which can be null.
 */
package ru.calvovel.android.banner

interface BannerVisibilityChangeListener {
    fun updateLastVisibleBanner(bannerId: Int?)
}
