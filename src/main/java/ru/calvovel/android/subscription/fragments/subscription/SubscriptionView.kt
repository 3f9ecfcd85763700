/*
 * Declares what the subscription screen's view must offer beyond the base subscription view:
 * per-period price changes, skip, cancel-prolong, Belverex and website dialogs, item display,
 * scrolling to top and a tablet check.
 */
package ru.calvovel.android.subscription.fragments.subscription

import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.Period

/**
 * View-specific logic for subscription screen
 */
interface SubscriptionView : BaseBuySubscriptionPresenter.BaseSubscriptionView {

    fun changePrice(period: Period, hasBelverex: Boolean, isPromo: Boolean)

    fun showApproveSkipDialog()

    fun showApproveCancelProlongDialog(expire: Long, percent: Int)

    fun showGetByBelverexDialog(bookId: Long?)

    fun showProlongOnWebsiteDialog()

    fun isTablet(): Boolean

    fun showItems(items: List<LitresSubscriptionItem>, promo: Boolean)

    fun scrollToTop()
}
