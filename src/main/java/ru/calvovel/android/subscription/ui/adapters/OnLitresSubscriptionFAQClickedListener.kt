/*
 * Callback for a FAQ row tap, given the subscription price text and the book price limit.
 */
package ru.calvovel.android.subscription.ui.adapters

interface OnLitresSubscriptionFAQClickedListener {
    fun onLitresSubscriptionFAQClicked(subscriptionPrice: String, bookMaxPrice: Int)
}
