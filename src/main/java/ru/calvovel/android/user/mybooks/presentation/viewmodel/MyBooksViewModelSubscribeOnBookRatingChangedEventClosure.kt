/*
 * Listens for book rating changed events and hides the model's last read book when its id matches
 * the event's book id.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MyBooksViewModelSubscribeOnBookRatingChangedEventClosure(
    private val model: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the event's first component is taken, as bookId; collectLatest cancels a
        // still-suspended handler when a newer event arrives.
        model.subscribeToBookRatingChangedEventUseCase()
            .collectLatest { (bookId) ->
                model.hideLastReadBookIfMatches(bookId)
            }
    }
}
