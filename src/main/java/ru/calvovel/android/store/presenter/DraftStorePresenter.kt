/*
 * Presenter for the draft store type: it inherits the whole load flow and only defines how a
 * reload resets the view and fetches DRAFT blocks.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.cancelChildren
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.store.data.MainTabLoader
import ru.calvovel.android.store.data.StoreTypesManager
import ru.calvovel.android.store.helpers.LoadTimeManager
import ru.calvovel.android.store.ui.StoreView

class DraftStorePresenter(
    mainTabLoader: MainTabLoader,
    adultContentManager: AdultContentManager,
    loadManager: LoadTimeManager,
) : BaseStorePresenter<StoreView>(adultContentManager, mainTabLoader, loadManager) {

    /**
     * The view is cleared and shows placeholders, and earlier loads are cancelled before the new
     * one starts, so a stale result cannot overwrite the new one.
     */
    override fun reloadData(refresh: Boolean) {
        view?.hideLoadingError()
        view?.clearData()
        view?.showLoading(getPlaceholderSettings())
        job.cancelChildren()
        loadContent(refresh, StoreTypesManager.StoreType.DRAFT)
    }

    /**
     * Draft stores load no genre pages, so a more-genres click starts no request here.
     */
    override fun loadGenresBooks(refresh: Boolean, offset: Int) {

    }

}
