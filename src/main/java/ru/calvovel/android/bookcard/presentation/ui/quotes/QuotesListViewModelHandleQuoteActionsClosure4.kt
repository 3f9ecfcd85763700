/*
 * Removes the user's dislike from the action's quote and, on success, sets that list item to
 * NO_REACTION with the returned like and dislike counts. A failed request changes nothing.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction

internal class QuotesListViewModelHandleQuoteActionsClosure4(
    private val model: QuotesListViewModel,
    private val action: BookAction.QuoteAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The action must be a RemoveQuoteDislike; any other subtype makes this cast throw.
        model.removeQuoteDislikeUseCase.invoke((action as BookAction.QuoteAction.RemoveQuoteDislike).quoteId)
            .fold(
                {

                },
                {
                    model.updateQuotes(
                        quoteId = (action as BookAction.QuoteAction.RemoveQuoteDislike).quoteId,
                        userReaction = CurrentUserReaction.NO_REACTION,
                        likes = it.likes,
                        dislikes = it.dislikes
                    )
                }
            )

        // This runs whether or not the call succeeded, so the event fires either way.
        model.shootEvent(SetLikeDislikeActionHappenedResult)
    }
}
