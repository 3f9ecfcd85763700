/*
 * Forwards an already updated stories block to the view; nothing happens when the presenter has no
 * view attached.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.store.data.MainBlock

/**
 * Passes the updated stories block to the view.
 */
class MainStorePresenterOnStoriesViewedClosure1x1x1(
    private val presenter: MainStorePresenter,
    private val stories: MainBlock
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.updateStories(stories)
    }
}
