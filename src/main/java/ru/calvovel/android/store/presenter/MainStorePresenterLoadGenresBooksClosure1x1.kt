package ru.calvovel.android.store.presenter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.store.data.MainBlock

/**
 * Shows the loaded genre blocks, or the load-more error when the list is empty.
 */
class MainStorePresenterLoadGenresBooksClosure1x1(
    private val presenter: MainStorePresenter,
    private val genresList: List<MainBlock.GenreBookList>,
    private val offset: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The loading flag is cleared before either branch, so an empty result still ends the loading
     * state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadManager.isGenresLoading = false
        // An empty list is treated as a failed load and offers a retry instead of showing nothing.
        if (genresList.isEmpty()) {
            presenter.view?.showGenresLoadMoreOnError()
        } else {
            presenter.view?.showGenresBlocks(offset, genresList)
        }
    }
}
