/*
 * Callbacks through which banner code reports open errors, records the last visible banner and
 * opens screens.
 */
package ru.calvovel.android.store.listeners

import android.content.Context

interface BannerActionsListener {
    fun showOpenBannerErrorMessage(context: Context)
    fun updateLastVisibleBanner(bannerId: String?)
    fun openLitresSubscriptionScreen()
    fun initFullScreenBanner(hasDiscont: Boolean)
}
