/*
 * Sends a dislike for the action's quote and, on success, writes DISLIKED and the returned like
 * and dislike counts into that quote's list item. On failure the list is left as it is.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction

internal class QuotesListViewModelHandleQuoteActionsClosure3(
    private val model: QuotesListViewModel,
    private val action: BookAction.QuoteAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The action must be a DislikeQuote; otherwise this cast throws.
        model.dislikeQuoteUseCase.invoke((action as BookAction.QuoteAction.DislikeQuote).quoteId)
            .fold(
                {

                },
                {
                    model.updateQuotes(
                        quoteId = (action as BookAction.QuoteAction.DislikeQuote).quoteId,
                        userReaction = CurrentUserReaction.DISLIKED,
                        likes = it.likes,
                        dislikes = it.dislikes
                    )
                }
            )

        // This runs after either branch, so the event fires even when the request failed.
        model.shootEvent(SetLikeDislikeActionHappenedResult)
    }
}
