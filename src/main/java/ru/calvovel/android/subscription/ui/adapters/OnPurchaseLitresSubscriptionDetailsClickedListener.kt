/*
 * Click callbacks for the purchase-details row; the adapter calls openProfileScreen from its link.
 */
package ru.calvovel.android.subscription.ui.adapters

interface OnPurchaseLitresSubscriptionDetailsClickedListener {
    fun openProfileScreen()
    fun openLitresWebSite()
}
