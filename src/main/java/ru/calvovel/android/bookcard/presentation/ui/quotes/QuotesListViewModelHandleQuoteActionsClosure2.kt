/*
 * Coroutine block for removing a like. It is built with the general quote action type but handles
 * only the remove-like variant, and on success it sets the reaction back to none.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.core.utils.Either

/**
 * Removes the like from the quote; on success updates the shown counters and reports the reaction change.
 */
internal class QuotesListViewModelHandleQuoteActionsClosure2(
    private val model: QuotesListViewModel,
    private val action: BookAction.QuoteAction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast fails with ClassCastException if the closure was built for any other action.
        val removeLikeAction = action as BookAction.QuoteAction.RemoveQuoteLike
        // On failure the user gets no change in state and no event.
        when (val result = model.removeLikeQuoteUseCase(removeLikeAction.quoteId)) {
            is Either.Left -> {
            }
            is Either.Right -> {
                // Counters are taken from the result value. NO_REACTION is set no matter what the
                // reaction was before.
                model.updateQuotes(
                    quoteId = removeLikeAction.quoteId,
                    userReaction = CurrentUserReaction.NO_REACTION,
                    likes = result.value.likes,
                    dislikes = result.value.dislikes,
                )
                // Sent right after the update is launched, without waiting for that update to
                // finish.
                model.shootEvent(SetLikeDislikeActionHappenedResult)
            }
        }
    }
}
