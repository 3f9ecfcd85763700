/*
 * Base presenter for store screens: it holds the attached view, loads the main tab blocks in
 * coroutines and hands results to the view on the main thread. onCreate attaches the view and
 * registers with the domain helper, the user auth observer and the adult content manager;
 * onDestroy cancels all work and removes those registrations. Domain changes, logins, adult
 * content refreshes and reload clicks all lead to the abstract reloadData. The loadManager flags
 * record which loads are running.
 */
package ru.calvovel.android.store.presenter

import androidx.annotation.CallSuper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.main.LoadingPlaceholderData
import ru.calvovel.android.core.observers.BookChangeObserver
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.MainTabLoader
import ru.calvovel.android.store.data.StoreTypesManager
import ru.calvovel.android.store.helpers.LoadTimeManager
import ru.calvovel.android.store.ui.StoreView

/**
 * Subclasses must supply reloadData and loadGenresBooks; the other open members are hooks that do
 * nothing by default.
 */
abstract class BaseStorePresenter<V : StoreView>(
    private val adultContentManager: AdultContentManager,
    val mainTabLoader: MainTabLoader,
    val loadManager: LoadTimeManager,
) : CoroutineScope,
    LTDomainHelper.AllStatesDomainDelegate,
    UserAuthCallback,
    NetworkAvailabilityReceiver.NetworkStateReceiverListener,
    BaseStorePresenterI<V>,
    BookChangeObserver,
    AdultContentManager.Delegate {

    companion object {
        const val addingGenresPart = 5
    }

    /**
     * A SupervisorJob lets one failed child coroutine end without cancelling its siblings or the
     * scope; cancelChildren clears running work but keeps this job usable.
     */
    val job: CompletableJob = SupervisorJob()
    /**
     * The getter builds the context on each access, so launch without a dispatcher runs on IO
     * under the shared job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
    private val domainHelper = LTDomainHelper.getInstance()
    private var networkReceiver: NetworkAvailabilityReceiver? = null
    private val listMutex = Mutex()
    private val userAuthObserver = CoreDependencyStorage.coreDependency.userAuthObserver

    /**
     * Only onCreate sets the view, and onDestroyView and onDestroy clear it, so async results must
     * go through view?. because they may arrive after detachment.
     */
    var view: V? = null
        private set

    private suspend fun <T> copyList(list: List<T>): ArrayList<T> {
        listMutex.withLock {
            return ArrayList(list)
        }
    }

    /**
     * By default the stories and banner placeholders are hidden; subclasses override this to show
     * them.
     */
    open fun getPlaceholderSettings(): LoadingPlaceholderData {
        return LoadingPlaceholderData(storiesVisible = false, bannerVisible = false)
    }

    open fun isLoading(): Boolean = loadManager.isLoading()

    override fun setNetworkAvailabilityReceiver(receiver: NetworkAvailabilityReceiver) {
        this.networkReceiver = receiver
    }

    open fun loadAdditionalContent(refresh: Boolean) {}

    open fun showPlaceholders() {}

    abstract fun reloadData(refresh: Boolean)

    /**
     * Overrides must call super so that the view is stored and the three registrations are made;
     * these happen even when loadManager is not ready, in which case nothing is loaded.
     */
    @CallSuper
    override fun onCreate(view: V) {
        this.view = view
        domainHelper.addDelegate(this)
        userAuthObserver.addUserAuthCallback(this)
        adultContentManager.addDelegate(this)
        if (loadManager.isReadyToDownload) {
            when {
                // A load is still running, for example when the view is recreated while the
                // presenter lives on, so only placeholders are shown and no second load starts.
                loadManager.isLoading() -> {
                    view.showLoading(getPlaceholderSettings())
                    showPlaceholders()
                }

                (view.hasData && !loadManager.needRefresh) -> {
                    view.hideLoading()
                    if (!view.hasData) {
                        reloadData(false)
                    }
                }

                else -> {
                    // In every other case a reload starts, and it is a refresh exactly when
                    // loadManager.needRefresh is set.
                    reloadData(loadManager.needRefresh)
                }
            }
        }
    }

    /**
     * Only the view is dropped; the job and the registrations stay, so running loads finish and a
     * later onCreate reattaches.
     */
    override fun onDestroyView() {
        view = null
    }

    /**
     * The job is never replaced, so after this cancel any later launch starts already cancelled.
     */
    override fun onDestroy() {
        job.cancel()
        domainHelper.removeDelegate(this)
        userAuthObserver.removeUserAuthCallback(this)
        adultContentManager.removeDelegate(this)
        view = null
    }

    open fun saveCacheTimestamp() {

    }

    override fun loadQuotes(refresh: Boolean) {

    }

    override fun onStoriesViewed() {

    }

    open fun trackOpenTime(time: Long) {}

    override fun onResume() {}

    override fun onDomainChanged() {
        reloadData(true)
    }

    override fun onDomainNotChanged() {}

    /**
     * The listener is active only between onStart and onStop; if no receiver was set, both calls
     * do nothing.
     */
    override fun onStart() {
        networkReceiver?.addListener(this)
    }

    override fun onStop() {
        networkReceiver?.removeListener(this)
    }

    override fun onNetworkAvailable() {

    }

    override fun onNetworkUnavailable() {

    }

    /**
     * The flag is set before launch, so it is visible at once. The time is measured from the start
     * of the fetch until the result reaches the main thread: a start at 1000 ms and a return at
     * 1350 ms gives trackOpenTime(350), on success only. The flag is cleared and
     * loadAdditionalContent runs after both success and error.
     */
    fun loadContent(refresh: Boolean, type: StoreTypesManager.StoreType) {
        loadManager.isContentLoading = true
        launch {
            val time = System.currentTimeMillis()
            val (hasError, typesResponse, fromCache) = mainTabLoader.getMainTabBlocks(this, type, refresh)
            // View calls must run on Main, while the fetch above runs on IO.
            withContext(Dispatchers.Main) {
                if (hasError) {
                    view?.showLoadingError(refresh)
                } else {
                    val timing = System.currentTimeMillis() - time
                    trackOpenTime(timing)
                    setItemsVisible(typesResponse)
                    // The cache timestamp is saved only when the blocks came from the network, not
                    // from cache.
                    if(!fromCache) {
                        saveCacheTimestamp()
                    }
                }
                loadManager.isContentLoading = false
                loadAdditionalContent(refresh)
            }
        }
    }

    abstract fun loadGenresBooks(refresh: Boolean, offset: Int)

    /**
     * The number of visible genres becomes the offset of the next page, which is always loaded
     * without refresh.
     */
    override fun onMoreGenresClick(visibleGenres: Int) {
        loadManager.isGenresLoading = true
        loadGenresBooks(false, visibleGenres)
    }

    open fun setItemsVisible(typesResponse: List<MainBlock>) {
        view?.showMainBlocks(typesResponse)
        view?.hideLoading()
    }

    override fun onReloadClick(refresh: Boolean) {
        reloadData(refresh)
    }

    override fun onUserLoggedIn() {
        reloadData(true)
    }

    /**
     * Cancelled loads never reach the lines that clear their flags, so the flags are reset here;
     * the view only gets placeholders, and any reload is left to a later event.
     */
    override fun onUserLoggedOut(isAutoUser: Boolean) {
        job.cancelChildren()
        loadManager.isContentLoading = false
        loadManager.isGenresLoading = false
        view?.showLoading(getPlaceholderSettings())
    }

    override fun onUserLoginFailed(
        errorCode: Int,
        errorReason: String?,
    ) {
    }

    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction,
    ) {
        // Any suggested action other than NeedRefresh is ignored.
        if (suggestedAction == AdultContentManager.SuggestedAction.NeedRefresh) {
            reloadData(true)
        }
    }

    override fun onBookChanged(bookId: Long) {
        // The book is read on IO and view.updateBook is then called on the main thread; the view
        // is read at that moment and may already be null.
        launch {
            val updatedBook = withContext(Dispatchers.IO) {
                DatabaseHelper.getInstance().miniBooksDao.bookById(bookId)
            }
            withContext(Dispatchers.Main) {
                // If the database has no book with this id, the view is left unchanged.
                updatedBook?.let { view?.updateBook(it) }
            }
        }
    }
}
