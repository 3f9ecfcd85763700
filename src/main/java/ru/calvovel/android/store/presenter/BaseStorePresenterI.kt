/*
 * Contract between store screens and their presenters: the view's lifecycle calls plus UI events,
 * on top of BasePresenter.
 */
package ru.calvovel.android.store.presenter

import ru.calvovel.android.commons.presenter.BasePresenter
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.store.ui.StoreView

interface BaseStorePresenterI<V : StoreView> : BasePresenter {
    fun setNetworkAvailabilityReceiver(receiver: NetworkAvailabilityReceiver)
    fun onCreate(view: V)
    fun onDestroyView()
    fun loadQuotes(refresh: Boolean)
    fun onStoriesViewed()
    fun onMoreGenresClick(visibleGenres: Int)
    /**
     * The default body makes this call a no-op for implementers that do not override it.
     */
    fun promoBelverexBannerActivate() = Unit
}
