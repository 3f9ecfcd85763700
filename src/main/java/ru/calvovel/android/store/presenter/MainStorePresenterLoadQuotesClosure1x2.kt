package ru.calvovel.android.store.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the load-more state after loading quotes.
 */
class MainStorePresenterLoadQuotesClosure1x2(
    private val presenter: MainStorePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only refreshes the loader; used when the quotes load yields no block to show.
        presenter.updateLoadMoreLoader()
    }
}
