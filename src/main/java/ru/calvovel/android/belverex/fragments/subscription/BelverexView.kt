package ru.calvovel.android.belverex.fragments.subscription

import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

interface BelverexView : BaseBuyBelverexPresenter.BaseBelverexView {
    fun showItems(items: List<BelverexItem>)
    fun hideItems()
    fun showApproveSkipDialog()
    fun showApproveCancelProlongDialog()
    /**
     * Key identifies the belverex shown; callers pass a hash of the current belverex.
     */
    fun showBelverexManagement(key: Int)
    /**
     * HasBelverex lets the price display differ when the user already holds an belverex.
     */
    fun changePrice(period: BelverexPeriodModel, hasBelverex: Boolean)
    fun isTablet(): Boolean
    fun hideBelverexManagement()
    fun showGetByBelverexDialog(bookId: Long?)
    fun scrollToTop()
}
