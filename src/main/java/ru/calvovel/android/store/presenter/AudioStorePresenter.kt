/*
 * Drives the audio tab of the store: on top of the shared base loading, it fetches genre blocks in
 * pages and pushes them to the view, and it hides the promo banner when the subscription service
 * reports a subscription. It registers as a subscription delegate in onCreate and unregisters in
 * onDestroy, so updates reach it only between those calls. Reloading clears the view and cancels
 * running loads before starting fresh.
 */
package ru.calvovel.android.store.presenter

import app.internal.lambdas.store.presenter.PromoActivationConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.MainTabLoader
import ru.calvovel.android.store.data.StoreTypesManager
import ru.calvovel.android.store.helpers.LoadTimeManager
import ru.calvovel.android.store.ui.StoreView
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.models.LitresSubscription

/**
 * Presenter of audio Tab in store
 */
class AudioStorePresenter(mainTabLoader: MainTabLoader,
                          adultContentManager: AdultContentManager,
                          loadManager: LoadTimeManager,
                          private val subscriptionService: LitresSubscriptionService,
                          private val appNavigator: AppNavigator)
    : BaseStorePresenter<StoreView>(adultContentManager, mainTabLoader, loadManager),
    LitresSubscriptionService.BelverexDelegate {

    /**
     * Additional content always starts from the first genre page at START_INDEX.
     */
    override fun loadAdditionalContent(refresh: Boolean) {
        loadGenresBooks(refresh, START_INDEX)
    }

    /**
     * Gets next portion of genres blocks from mainTabLoader
     * If mainTabLoader return empty array, will be show error.
     */
    override fun loadGenresBooks(refresh: Boolean, offset: Int) {
        // The flag stays true while the request runs and is reset on the main thread before the
        // result is shown.
        loadManager.isGenresLoading = true
        launch {
            val genresList: List<MainBlock.GenreBookList> = mainTabLoader.getGenresBooks(this,
                                                                                         refresh,
                                                                                         offset,
                                                                                         5,
                                                                                         2)
            // The view is touched only on the main dispatcher, whatever thread the loader finished
            // on.
            withContext(Dispatchers.Main) {
                loadManager.isGenresLoading = false
                if (genresList.isEmpty()) {
                    view?.showGenresLoadMoreOnError()
                } else {
                    // The requested offset is passed back with the blocks so the view knows where
                    // this page belongs.
                    view?.showGenresBlocks(offset, genresList)
                }
            }
        }
    }

    override fun onBelverexUpdated(belverex: LitresSubscription?) {
        // A null belverex leaves the promo banner on screen.
        if (belverex != null) {
            view?.removePromoBelverexBanner()
        }
    }

    override fun onFailureUpdated() {
    }

    override fun onCreate(view: StoreView) {
        super.onCreate(view)
        subscriptionService.addDelegate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptionService.removeDelegate(this)
    }

    override fun promoBelverexBannerActivate() {
        // The outcome of activation is handled by PromoActivationConsumer, which receives this
        // presenter.
        subscriptionService.activatePromoFromBanner().subscribe(PromoActivationConsumer(this))
    }

    override fun reloadData(refresh: Boolean) {
        view?.hideLoadingError()
        view?.clearData()
        view?.showLoading(getPlaceholderSettings())
        // Cancelling the children of job stops earlier loads so their results cannot land in the
        // freshly cleared view.
        job.cancelChildren()
        loadContent(refresh, StoreTypesManager.StoreType.AUDIO)
    }

    companion object {
        private const val START_INDEX = 0
    }
}
