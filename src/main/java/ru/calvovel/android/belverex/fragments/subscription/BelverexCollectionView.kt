package ru.calvovel.android.belverex.fragments.subscription

import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

/**
 * View contract for the belverex collection screen; extends the base purchase view, so
 * implementers must also satisfy BaseBelverexView.
 */
interface BelverexCollectionView : BaseBuyBelverexPresenter.BaseBelverexView {

    fun showNoAvailableBooksDialog()
    fun initHeaderCollection()
    fun showProlongOnWebsiteDialog()
    /**
     * lastDateActive and bookCollection may be null; implementations must handle both.
     */
    fun showSubscribe(lastDateActive: Long?, period: BelverexPeriodModel, bookCollection: BookCollection?)
    fun showSubscribed(
        leftBookCount: Int, rebill: Boolean, nextRebillDate: Long, bookCollection: BookCollection?)
    fun refreshList()
}
