/*
 * Declares the callbacks the collection presenter drives: header setup, the subscribe and
 * subscribed states, and the dialog shown when prolongation has to happen on the website.
 */
package ru.calvovel.android.subscription.fragments.subscription

import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.subscription.data.models.Period

interface SubscriptionCollectionView: BaseBuySubscriptionPresenter.BaseSubscriptionView {
    fun initHeaderCollection()
    /**
     * lastDateActive is null when there is no subscription.
     */
    fun showSubscribe(lastDateActive: Long?, period: Period, bookCollection: BookCollection?)
    fun showSubscribed(
        leftBookCount: Int,
        rebill: Boolean,
        nextRebillDate: Long,
        bookCollection: BookCollection?
    )
    fun showProlongOnWebsiteDialog()
}
