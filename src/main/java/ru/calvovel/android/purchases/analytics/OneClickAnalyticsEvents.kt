/*
 * Holds the event name strings for one-click actions; each one is also a key in
 * oneClickAnalyticsEvents.
 */
package ru.calvovel.android.purchases.analytics

object OneClickAnalyticsEvents {
    const val ONE_CLICK_OPENED = "one_click_opened"
    const val ONE_CLICK_PAY_BONUSES = "one_click_pay_bonuses"
    const val ONE_CLICK_CHANGE_REBILL = "one_click_change_rebill"
}
