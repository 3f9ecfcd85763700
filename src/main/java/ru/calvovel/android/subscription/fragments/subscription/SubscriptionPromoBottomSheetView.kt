package ru.calvovel.android.subscription.fragments.subscription

/**
 * View-specific logic for promo bottom sheet with subscription
 */
interface SubscriptionPromoBottomSheetView : BaseBuySubscriptionPresenter.BaseSubscriptionView {

    /**
     * Called from the presenter's onExpand.
     */
    fun expand()

    /**
     * Called by the presenter whenever it navigates away.
     */
    fun close()
}
