/*
 * Receives clicks on the button that goes to the subscription books.
 */
package ru.calvovel.android.subscription.ui.adapters

interface OnGoToLitresSubscriptionBooksClickListener {
    fun goToLitresSubscriptionBooksClicked()
}
