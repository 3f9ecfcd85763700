/*
 * Listens for book review events and passes each one to the model, which hides the matching
 * follow-review book.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MyBooksViewModelSubscribeOnBookReviewEventClosure(
    private val model: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The whole event is handed over; collectLatest cancels the previous handler if it is
        // still suspended when a newer event arrives.
        model.subscribeToBookReviewEventUseCase()
            .collectLatest { eventData ->
                model.hideFollowReviewBook(eventData)
            }
    }
}
