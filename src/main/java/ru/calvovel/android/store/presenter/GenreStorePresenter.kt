/*
 * Presenter for one genre's store page that shows book blocks for the subgenres of rootGenre.
 * Child genres are filtered by the adult-content rules, then loaded through a GenreTabRepository
 * with aType. The result goes to the view on the main dispatcher. A separate genre-loading flag on
 * the load manager is combined with the general loading state.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.store.data.MainTabLoader
import ru.calvovel.android.store.data.loaders.GenreTabRepository
import ru.calvovel.android.store.helpers.LoadTimeManager
import ru.calvovel.android.store.ui.StoreView

class GenreStorePresenter(
    adultContentManager: AdultContentManager,
    mainTabLoader: MainTabLoader,
    loadManager: LoadTimeManager,
    var rootGenre: BaseGenre,
    var aType: Int
) : BaseStorePresenter<StoreView>(adultContentManager, mainTabLoader, loadManager) {
    /**
     * The filter in loadGenresBooks uses this field, and the same instance also goes to the base
     * class.
     */
    private val adultContentManager: AdultContentManager = adultContentManager
    /**
     * The repository is built on the presenter's own coroutine context.
     */
    var genreTabLoader = GenreTabRepository(CoroutineScope(coroutineContext))

    override fun isLoading(): Boolean {
        // Loading counts as busy while either the general load or the genre load is running.
        return loadManager.isLoading() || loadManager.isGenresLoading
    }

    override fun loadGenresBooks(refresh: Boolean, offset: Int) {
        loadManager.isGenresLoading = true
        launch {
            // The call blocks until rootGenre's children are available. A child is kept if the
            // root is itself forbidden, the child is allowed, or adult content is enabled; for
            // example, an allowed root with a forbidden child and adult content off drops that
            // child.
            val genres: MutableList<BaseGenre> = rootGenre.children.toBlocking().value()!!
                .filter { t -> adultContentManager.isForbbidenGenre(rootGenre.getId())
                        || !adultContentManager.isForbbidenGenre(t.id)
                        || adultContentManager.isAdultContentEnabled() } as MutableList<BaseGenre>
            val genresList = genreTabLoader.getGenresBooks(this, refresh, genres.size, genres, aType)
            withContext(Dispatchers.Main) {
                if (genresList.isEmpty()) {
                    // An empty result shows the full loading error, not a load-more retry.
                    view?.showLoadingError(false)
                } else {
                    view?.showGenresBlocks(offset, genresList)
                }
                loadManager.isGenresLoading = false
            }
        }
    }

    override fun onCreate(view: StoreView) {
        // The flag is set before super.onCreate, so it already reflects whether rootGenre has
        // children during base setup.
        loadManager.isReadyToDownload = rootGenre.hasChildren()
        super.onCreate(view)
    }

    override fun reloadData(refresh: Boolean) {
        view?.hideLoadingError()
        view?.clearData()
        view?.showLoading(getPlaceholderSettings())
        job.cancelChildren()
        // A reload restarts only the genre blocks, from offset 0.
        loadGenresBooks(refresh, 0)
    }
}
