package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects non-null update events; a new event cancels handling of the previous one.
 */
internal class MyBooksViewModelSubscribeOnUpdateEventsClosure(
    private val model: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; collection runs in the caller's coroutine and suspends until
     * it is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Null events are dropped before collection, so the handler always receives a non-null
        // event.
        model.myBooksUpdateObserver.event.filterNotNull()
            .collectLatest(MyBooksViewModelSubscribeOnUpdateEventsClosure1x1(model))
    }
}
