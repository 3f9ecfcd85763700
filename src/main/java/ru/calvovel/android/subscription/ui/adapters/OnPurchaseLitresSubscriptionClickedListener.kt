/*
 * Callbacks for getting a subscription, or for prolonging it in the active or grace state.
 */
package ru.calvovel.android.subscription.ui.adapters

interface OnPurchaseLitresSubscriptionClickedListener {
    fun onGetLitresSubscriptionClicked()
    fun onProlongActiveLitresSubscriptionClicked()
    fun onProlongGraceLitresSubscriptionClicked()
}
