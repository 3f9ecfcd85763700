/*
 * Asks the presenter's tab loader for a map of selections and keeps at most two blocks,
 * best-in-month first and thematic second, each only when present and valid. The list goes to the
 * view on the Main dispatcher, and then the selections loading flag is cleared.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.StoreContentType

/**
 * Loads the selection blocks, keeps the valid ones and shows them on the main thread.
 */
class MainStorePresenterLoadSelectionsClosure(
    private val presenter: MainStorePresenter,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selectionMap = presenter.mainTabLoader.loadSelections(refresh)
        val filterTypes = mutableListOf<MainBlock>()

        // The order of the adds sets the display order. A missing key or an invalid block is
        // skipped, so the list may be empty and is still passed on.
        selectionMap[StoreContentType.bestInMonthSelection]?.let {
            if (it.isValid()) filterTypes.add(it)
        }

        selectionMap[StoreContentType.thematicSelection]?.let {
            if (it.isValid()) filterTypes.add(it)
        }

        // The view calls and the flag reset run on Main. The flag is set to false before
        // updateLoadMoreLoader, so that call sees selections as finished.
        withContext(Dispatchers.Main) {
            presenter.view?.showSelectionsBlocks(filterTypes)
            presenter.loadManager.isSelectionsLoading = false
            presenter.updateLoadMoreLoader()
        }
    }
}
