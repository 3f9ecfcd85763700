/*
 * Holds the event ID string that both the settings map and the tracker use.
 */
package ru.calvovel.android.purchases.analytics

object PurchaseProcessOtherEvents {
    const val PAYMENT_FRAME_BACK_CLICK = "payment_frame_back_click"
}
