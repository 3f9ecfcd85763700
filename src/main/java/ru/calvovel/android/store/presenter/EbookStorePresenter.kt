/*
 * Presenter for the ebook store tab that loads its genre blocks and keeps the promo banner in step
 * with the subscription service. Genre blocks are fetched in a coroutine through the main tab
 * loader, and the result is delivered to the view on the main dispatcher. The presenter registers
 * itself as a delegate of the subscription service for the span between onCreate and onDestroy. A
 * reload clears the view, cancels in-flight child coroutines and restarts content loading for the
 * EBOOK store type.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.store.presenter.promo.banner.PromoBannerActivationHandler

import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.store.data.MainTabLoader
import ru.calvovel.android.store.data.StoreTypesManager
import ru.calvovel.android.store.helpers.LoadTimeManager
import ru.calvovel.android.store.ui.StoreView
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.models.LitresSubscription

class EbookStorePresenter(mainTabLoader: MainTabLoader,
                          adultContentManager: AdultContentManager,
                          loadManager: LoadTimeManager,
                          private val subscriptionService: LitresSubscriptionService,
                          private val appNavigator: AppNavigator)
    : BaseStorePresenter<StoreView>(adultContentManager, mainTabLoader, loadManager),
        LitresSubscriptionService.BelverexDelegate {

    override fun loadAdditionalContent(refresh: Boolean) {
        // Additional content always restarts genre loading at START_OFFSET, never at a later page.
        loadGenresBooks(refresh, START_OFFSET)
    }

    override fun loadGenresBooks(refresh: Boolean, offset: Int) {
        // The flag is raised before the coroutine starts, and it is cleared on the main dispatcher
        // once a result arrives.
        loadManager.setGenresLoading(true)
        launch {
            val genresList = mainTabLoader.getGenresBooks(this, refresh, offset, 5, 1)
            withContext(Dispatchers.Main) {
                loadManager.setGenresLoading(false)
                // An empty list is treated as a failed page, so the view offers load-more-on-error
                // instead of drawing blocks.
                if (genresList.isEmpty()) {
                    view?.showGenresLoadMoreOnError()
                } else {
                    view?.showGenresBlocks(offset, genresList)
                }
            }
        }
    }

    override fun onBelverexUpdated(belverex: LitresSubscription?) {
        // A null belverex leaves the promo banner in place; only a non-null subscription removes
        // it.
        belverex?.also {
            view?.removePromoBelverexBanner()
        }
    }
    /**
     * Failure updates from the subscription service are ignored, so the banner stays as it is.
     */
    override fun onFailureUpdated() {}

    override fun onCreate(view: StoreView) {
        super.onCreate(view)
        // Registration follows the base setup and is undone in onDestroy.
        subscriptionService.addDelegate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptionService.removeDelegate(this)
    }

    override fun promoBelverexBannerActivate() {
        // The handler receives this presenter, and it reacts to the result of the activation
        // request.
        subscriptionService.activatePromoFromBanner().subscribe(PromoBannerActivationHandler(this))
    }

    override fun reloadData(refresh: Boolean) {
        view?.hideLoadingError()
        view?.clearData()
        view?.showLoading(getPlaceholderSettings())
        // cancelChildren stops loads still running from before the view was cleared but leaves the
        // job usable for the new launches.
        job.cancelChildren()
        loadContent(refresh, StoreTypesManager.StoreType.EBOOK)
    }

    companion object {
        const val START_OFFSET = 0
    }
}
