/*
 * Presenter for the podcast store type. A reload resets the view, cancels the running children of
 * the shared job, and then starts loadContent with PODCAST; genre paging does nothing here.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.cancelChildren
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.store.data.MainTabLoader
import ru.calvovel.android.store.data.StoreTypesManager
import ru.calvovel.android.store.helpers.LoadTimeManager
import ru.calvovel.android.store.ui.StoreView

class PodcastStorePresenter(
    mainTabLoader: MainTabLoader,
    adultContentManager: AdultContentManager,
    loadManager: LoadTimeManager
) : BaseStorePresenter<StoreView>(adultContentManager, mainTabLoader, loadManager) {

    /**
     * The view is cleared and shows the placeholder before the old loads are cancelled.
     * cancelChildren stops only the children, so the job stays usable for the new loadContent.
     */
    override fun reloadData(refresh: Boolean) {
        view?.run {
            hideLoadingError()
            clearData()
            showLoading(getPlaceholderSettings())
        }

        job.cancelChildren()
        loadContent(refresh, STORE_TYPE)
    }

    /**
     * Left empty, so requests for more genre books are ignored for podcasts.
     */
    override fun loadGenresBooks(refresh: Boolean, offset: Int) {
        // noop
    }

    companion object {
        private val STORE_TYPE = StoreTypesManager.StoreType.PODCAST
    }
}
