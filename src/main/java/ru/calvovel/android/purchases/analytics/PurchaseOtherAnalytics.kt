/*
 * Contract for reporting that checkout was closed by a back press.
 */
package ru.calvovel.android.purchases.analytics

interface PurchaseOtherAnalytics {
    fun checkoutClosedByBackPress()
}
