/*
 * Drives the store's home tab. onCreate registers the presenter with the subscription observer,
 * the offers manager and the subscription service, and onDestroy unregisters it from all three.
 * reloadData clears the view, shows a placeholder, cancels running child coroutines and starts
 * loading home content. It then also loads selections and quotes, but only when the
 * Russian-language promo conditions hold. Flags on loadManager record which background loads are
 * pending, and background results are applied on the main dispatcher through the closure objects
 * passed to withContext.
 */
package ru.calvovel.android.store.presenter

import generated.common.shared.helpers.AppConfigurationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.configs.AppTypeConfig
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.FourBookOffer
import ru.calvovel.android.core.models.main.LoadingPlaceholderData
import ru.calvovel.android.core.observers.subscription.SubscriptionListener
import ru.calvovel.android.core.observers.subscription.SubscriptionObserver
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.MainTabLoader
import ru.calvovel.android.store.data.StoreTypesManager
import ru.calvovel.android.store.di.StoreDependencyProvider
import ru.calvovel.android.store.helpers.LoadTimeManager
import ru.calvovel.android.store.ui.MainStoreView
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.models.LitresSubscription

class MainStorePresenter(
    private val storeDependencyProvider: StoreDependencyProvider,
    val litresSubscriptionService: LitresSubscriptionService,
    adultContentManager: AdultContentManager,
    mainTabLoader: MainTabLoader,
    loadManager: LoadTimeManager
) : BaseStorePresenter<MainStoreView>(adultContentManager, mainTabLoader, loadManager), LTOffersManager.FourBookOfferDelegate, LTDomainHelper.AllStatesDomainDelegate,
    SubscriptionListener, LitresSubscriptionService.BelverexDelegate {

    private val preferences: LTPreferences = LTPreferences.getInstance()
    private val appConfiguration = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage)
    private val appTypeConfig: AppTypeConfig = CoreDependencyStorage.getCoreDependency().appTypeConfig
    private val offersManager: LTOffersManager = LTOffersManager.getInstance()

    /**
     * Shows the bottom loader while selections or quotes are still pending and removes it
     * otherwise. setItemsVisible calls it after each visibility update, so the loader follows the
     * current flags.
     */
    internal fun updateLoadMoreLoader() {
        if (loadManager.isSelectionsLoading || loadManager.isQuotesLoading) {
            view?.addLoadMoreLoader()
        } else {
            view?.removeLoadMoreLoader()
        }
    }

    /**
     * Read fresh from preferences on every access, giving 0 when the key is unset. The promo,
     * quotes and corporate placeholder all need this value to be 0.
     */
    private val megafonState: Int
        get() = preferences.getInt("ru.calvovel.android.domain.megafon", 0)

    /**
     * True only when the content language is "rus", megafonState is 0 and the configuration is not
     * LISTEN. For example, content in another language gives false whatever the state.
     */
    private fun isMegafonPromoAvailable(): Boolean {
        return ContentLanguageHelper.getISO639ContentLanguage() == "rus"
                && megafonState == 0
                && appConfiguration !== AppConfiguration.LISTEN

    }

    override fun fourBookOfferChange(validFourBookOffer: FourBookOffer?) {
        view?.updateFourBookOffer(MainBlock.FourBooksBanner(validFourBookOffer, false))
    }

    override fun clearOffers() {}
    /**
     * Removes the presenter from the same three sources it joined in onCreate, before the base
     * class cleans up.
     */
    public override fun onDestroy() {
        offersManager.removeDelegate(this)
        litresSubscriptionService.removeDelegate(this)
        SubscriptionObserver.removeListener(this)
        super.onDestroy()
    }

    public override fun onNetworkAvailable() {
        if (mainTabLoader.needRefreshQuotes()) {
            loadQuotes(false)
        }
    }

    override fun onResume() {
        // Offers are refreshed only when nothing is loading and the view already shows data. The
        // last visible banner is restored in every case.
        if (!loadManager.isLoading()) {
            if (view?.hasData ?: false) {
                offersManager.refresh(true)
            }
        }
        mainTabLoader.lastVisibleBannerId?.let { view?.setLastVisibleBanner(it) }
    }

    /**
     * Any subscription change triggers a full reload with refresh set to false.
     */
    override fun onSubscriptionChanged() {
        reloadData(false)
    }

    override fun trackOpenTime(time: Long) {
        Analytics.appAnalytics.trackTimeLoadingMainTab(time)
    }

    /**
     * Clears the stories flag and the subscription offer state before the base class handles the
     * new domain.
     */
    override fun onDomainChanged() {
        view?.clearStoriesFlag()
        view?.removeSubscriptionOfferState()
        super.onDomainChanged()
    }

    override fun onDomainNotChanged() {
        view?.updateSubscriptionOfferState()
    }

    override fun reloadData(refresh: Boolean) {
        view?.hideLoadingError()
        view?.clearData()
        // The switcher needs the provider to allow the banner and the preference to be set, and
        // the preference counts as true when unset.
        if (storeDependencyProvider.showSubscriptionBanner() && preferences.getBoolean("ru.calvovel.android.banner.megafon", true)) {
            view?.showSubsSwitcher()
        }
        view?.showLoading(getPlaceholderSettings())

        // Cancelling children first stops earlier loads under this job from writing into the view
        // that was just cleared.
        job.cancelChildren()
        loadContent(refresh, StoreTypesManager.StoreType.HOME)

        if (isMegafonPromoAvailable()) {
            // The flag is set before the launch so that updateLoadMoreLoader counts selections as
            // pending straight away.
            loadManager.isSelectionsLoading = true
            launch(block = MainStorePresenterLoadSelectionsClosure(this, refresh))
        }
        // Checks the same three conditions as isMegafonPromoAvailable, written inline, so quotes
        // load exactly when selections do.
        if (ContentLanguageHelper.getISO639ContentLanguage() == "rus" && appConfiguration !== AppConfiguration.LISTEN && megafonState == 0) {
            loadQuotes(refresh)
        }
    }

    override fun onCreate(view: MainStoreView) {
        super.onCreate(view)
        SubscriptionObserver.addListener(this)
        offersManager.addDelegate(this)
        litresSubscriptionService.addDelegate(this)
        // A recreated view that still holds data, with no load running, gets only its banners
        // reloaded instead of a full reload.
        if (view.hasData && !loadManager.isLoading()) {
            launch {
                val data = mainTabLoader.loadBanners()
                withContext(Dispatchers.Main, MainStorePresenterOnCreateClosure1x1(data, view, this@MainStorePresenter))
            }
        }
    }

    override fun getPlaceholderSettings(): LoadingPlaceholderData {
        val showMegafon = isMegafonPromoAvailable()
        val user = AccountManager.getInstance().getUser()
        // A null user gives false. Otherwise the corporate placeholder needs a biblioType other
        // than 2 and megafonState of 0.
        val showCorpRec = user != null && user.biblioType != 2 && megafonState == 0
        return LoadingPlaceholderData(showMegafon, showCorpRec)
    }

    override fun saveCacheTimestamp() {
        loadManager.updateCacheKey()
    }

    override fun setItemsVisible(typesResponse: List<MainBlock>) {
        super.setItemsVisible(typesResponse)
        updateLoadMoreLoader()
    }

    override fun loadAdditionalContent(refresh: Boolean) {
        // Additional content always starts genres at offset 0.
        loadGenresBooks(refresh, 0)
    }

    override fun loadGenresBooks(refresh: Boolean, offset: Int) {
        loadManager.isGenresLoading = true
        launch {
            // Requests a page of 5 genre entries starting at the given offset, for the current app
            // type.
            val genreData = mainTabLoader.getGenresBooks(this, refresh, offset, 5, appTypeConfig.aCurrentType)
            withContext(Dispatchers.Main, MainStorePresenterLoadGenresBooksClosure1x1(this@MainStorePresenter, genreData, offset))
        }
    }

    override fun loadQuotes(refresh: Boolean) {
        // The flag is raised before the launch. Here it is cleared only on the failure path, off
        // the main thread, before the failure closure runs.
        loadManager.isQuotesLoading = true

        launch {
            val quotes = mainTabLoader.getQuotes(refresh)
            if (quotes != null && quotes.isValid()) {
                withContext(Dispatchers.Main, MainStorePresenterLoadQuotesClosure1x1(this@MainStorePresenter, quotes))
            } else {
                loadManager.isQuotesLoading = false
                withContext(Dispatchers.Main, MainStorePresenterLoadQuotesClosure1x2(this@MainStorePresenter))
            }
        }
    }

    public override fun onFailureUpdated() {}
    override fun refreshComplete() {}
    override fun onBelverexUpdated(belverex: LitresSubscription?) {
        // A null belverex or a count of 0 removes the block. A negative count matches neither
        // branch, so the view is left unchanged.
        if (belverex != null && belverex.totalRecBooksCount != 0) {
            if (belverex.totalRecBooksCount > 0) {
                // The collection is loaded inside a coroutine started on the main dispatcher. An
                // invalid collection leaves the view unchanged.
                launch(Dispatchers.Main) {
                val collection = mainTabLoader.loadBelverexCollection()
                if (collection.isValid()) {
                    view?.showBelverexCollectionBlock(collection)
                }
            }
            }
        } else {
            view?.removeBelverexCollectionBlock()
        }
    }

    override fun onStoriesViewed() {
        launch {
            val blockValues = mainTabLoader.getStories()
            // A null stories result leaves the view untouched.
            if (blockValues != null) {
                withContext(Dispatchers.Main, MainStorePresenterOnStoriesViewedClosure1x1x1(this@MainStorePresenter, blockValues))
            }
        }
    }

    override fun onUserLoggedIn() {
        // The stories flag is cleared before the base class handles the login.
        view?.clearStoriesFlag()
        super.onUserLoggedIn()
    }

}
