/*
 * Drives the main store screen: on domain change or login it clears the view and reloads every
 * block. reloadData decides which block type ids go into types, shows or hides the matching
 * placeholders, then starts the content and genre loads, plus selections when
 * needLoadSelectionsAndStories is true. All loads run on a supervisor job on the main dispatcher
 * and flip flags on LoadTimeManager. onCreate reads those flags to choose between a fresh load and
 * restoring the in-progress state for a re-attached view. onDestroy cancels the job and
 * unregisters both delegates.
 */
package ru.calvovel.android.ui.fragments.store.main

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.network.catalit.LTAccountManager
import ru.calvovel.android.network.catalit.LTDomainHelper
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock
import ru.calvovel.android.ui.fragments.store.main.data.MainTabLoader
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.utils.SubscriptionHelper

class MainStorePresenter :
        LTDomainHelper.DomainDelegate,
        LTAccountManager.Delegate,
        CoroutineScope {

    private var view: MainView? = null
    /**
     * A failing child leaves its siblings and the scope running. cancelChildren drops stale loads
     * but keeps the scope usable, and cancel in onDestroy ends it.
     */
    private val job = SupervisorJob()
    private val loadManager = LoadTimeManager()
    private val prefs = LTPreferences.getInstance()
    private val mainTabLoader = MainTabLoader()
    private val domainHelper = LTDomainHelper.getInstance()
    private val accountManager = LTAccountManager.getInstance()
    /**
     * Shared by reloadData, which fills it, loadContent, which hands it to the loader, and
     * onCreate, which reads ids 0, 1 and 2 to restore placeholders while a load is running.
     */
    private val types: MutableList<Int> = mutableListOf()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    init {
        // Registration happens per instance; onDestroy removes both, or the singletons keep
        // calling this presenter.
        domainHelper.addDelegate(this)
        accountManager.addDelegate(this)
    }

    private val shouldShowBanners: Boolean
        get() = LTAccountManager.getInstance().user?.let { it.biblioType != 2 } ?: false

    private val isContentLangRu: Boolean
        get() = ContentLanguageHelper.getISO639ContentLanguage() == "rus"

    /**
     * Zero, the default when the key is absent, is the case in which ids 0, 12 and 18 can be
     * requested.
     */
    private fun getDomainSubscription() = prefs.getInt("ru.calvovel.android.domain.megafon", 0)

    private fun getShowSubscriptionBanner(): Boolean = prefs.getBoolean("ru.calvovel.android.banner.megafon", true)

    private fun getSubscriptionIsAvailable(): Boolean = SubscriptionHelper.doesUserHaveSubscription()

    // Always false: selections and stories are not loaded
    private val needLoadSelectionsAndStories: Boolean
        get() = isContentLangRu && getDomainSubscription() == 0 && false

    override fun onDomainChanged() {
        view?.clearStoriesFlag()
        reloadData(true)
    }

    override fun userDidLogin() {
        view?.clearStoriesFlag()
        reloadData(true)
    }

    override fun userDidLogout() {
        // Only the spinner is shown; this method starts no reload itself.
        view?.showLoading()
    }

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {}

    fun onCreate(view: MainView) {
        this.view = view
        // A view without data gets a fresh load when no load is running, and any view gets one
        // once the refresh deadline has passed. Otherwise the current loading state is restored.
        if ((!view.hasData && !loadManager.isLoading()) || loadManager.getNeedRefresh()) {
            reloadData(false)
        } else {
            if (loadManager.isLoading()) {
                view.showLoading()
                // These ids are still in types because the running content load has not yet
                // cleared them.
                if (types.contains(0)) {
                    view.showBannerPlaceholder()
                } else {
                    view.hideBannerPlaceholder()
                }
                if (types.contains(1)) {
                    view.showMegafonBannerPlaceholder()
                } else {
                    view.hideMegafonBannerPlaceholder()
                }
                if (types.contains(2)) {
                    view.showStoriesPlaceholder()
                } else {
                    view.hideStoriesPlaceholder()
                }
            } else {
                view.hideLoading()
            }
        }
    }

    fun onReloadClick(refresh: Boolean) = reloadData(refresh)

    private fun reloadData(refresh: Boolean) {
        view?.hideLoadingError()
        view?.showLoading()
        types.clear()
        view?.clearData()
        // Cancelled loads stop before resetting their flags. The new loads set those flags true
        // again, so no stale result reaches the cleared view.
        job.cancelChildren()

        // Block type ids requested from the loader
        if (shouldShowBanners && getDomainSubscription() == 0) {
            view?.showBannerPlaceholder()
            types.add(0)
        } else {
            view?.hideBannerPlaceholder()
        }

        if (getSubscriptionIsAvailable() && getShowSubscriptionBanner()) {
            types.add(1)
            view?.showMegafonBannerPlaceholder()
        } else {
            view?.hideMegafonBannerPlaceholder()
        }

        if (needLoadSelectionsAndStories) {
            types.add(2)
            view?.showStoriesPlaceholder()
        } else {
            view?.hideStoriesPlaceholder()
        }

        types.add(3)
        types.add(5)
        types.add(7)
        types.add(9)

        if (shouldShowBanners && getDomainSubscription() == 0) {
            types.add(12)
        }

        if (getDomainSubscription() == 0) {
            types.add(18)
        }

        // The loads run concurrently, so they may finish in any order; LoadTimeManager fixes its
        // deadline only after the last one.
        loadContent(refresh)
        loadGenresBooks(refresh = refresh, offset = 0)
        if (needLoadSelectionsAndStories) {
            loadSelections(refresh)
        }
    }

    private fun loadGenresBooks(refresh: Boolean, offset: Int) {
        // The flag is raised before the launch, so there is no idle moment between a caller's
        // request and the coroutine starting.
        loadManager.isGenresLoading = true
        launch {
            val list = mainTabLoader.getGenresBooks(
                    scope = this,
                    refresh = refresh,
                    offset = offset,
                    count = addingGenresPart
            )
            // The offset tells the view where this page of genres begins.
            view?.showGenresBlocks(offset, list)
            loadManager.isGenresLoading = false
        }
    }

    private fun loadSelections(refresh: Boolean) {
        loadManager.isSelectionsLoading = true
        launch {
            val map = mainTabLoader.loadSelections(refresh)
            val list = mutableListOf<MainBlock>()
            // Id 17 goes before 16; a missing or invalid block is dropped.
            map[17]?.takeIf { it.isValid() }?.let { list.add(it) }
            map[16]?.takeIf { it.isValid() }?.let { list.add(it) }

            view?.showSelectionsBlocks(list)
            loadManager.isSelectionsLoading = false
        }
    }

    private fun loadContent(refresh: Boolean) {
        loadManager.isContentLoading = true
        launch {
            val (hasError, list) = mainTabLoader.getMainTabBlocks(
                    scope = this,
                    types = types,
                    refresh = refresh
            )
            if (hasError) {
                // On error, types is kept and hideLoading is not called.
                view?.showLoadingError(refresh)
            } else {
                view?.showMainBlocks(list)
                view?.hideLoading()
                types.clear()
            }
            // This is reset on both paths, so onCreate never treats a failed load as still in
            // progress.
            loadManager.isContentLoading = false
        }
    }

    fun onMoreGenresClick(visibleGenres: Int) {
        loadManager.isGenresLoading = true
        // The count of genres already shown serves as the offset, so the next page of
        // addingGenresPart genres follows them.
        loadGenresBooks(false, visibleGenres)
    }

    fun onDestroy() {
        // Cancelling first stops running loads from calling back into the view before it is
        // nulled.
        job.cancel()
        domainHelper.removeDelegate(this)
        accountManager.removeDelegate(this)
        view = null
    }

    fun onStoriesViewed() {
        // A null result leaves the view unchanged; this runs on the shared job, so a reload
        // cancels it.
        launch {
            mainTabLoader.getStories()?.let {
                view?.updateStories(it)
            }
        }
    }

    companion object {
        /**
         * Page size for genre loading, used for both the first page and each more-genres click.
         */
        const val addingGenresPart = 5
    }
}
