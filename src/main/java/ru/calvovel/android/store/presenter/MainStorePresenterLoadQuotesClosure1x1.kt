/*
 * Runs as a suspend step on a coroutine scope; it ignores the scope and works only on the
 * presenter it was built with.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.store.data.MainBlock

/**
 * Shows the loaded quotes block and refreshes the load-more state.
 */
class MainStorePresenterLoadQuotesClosure1x1(
    private val presenter: MainStorePresenter,
    private val quotesBlock: MainBlock
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.showQuotesBlock(quotesBlock)
        // The flag is cleared before updateLoadMoreLoader, so any read of it during that call
        // already sees false.
        presenter.loadManager.isQuotesLoading = false
        presenter.updateLoadMoreLoader()
    }
}
