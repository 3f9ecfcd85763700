/*
 * Runs as a suspend lambda that removes the user's dislike from one quote through
 * removeQuoteDislikeUseCase and writes the outcome back with updateQuotes.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.core.utils.Either

internal class BookCardViewModelHandleQuoteActionsClosure5(
    private val viewModel: BookCardViewModel,
    private val action: BookAction.QuoteAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The action must be a RemoveQuoteDislike; any other QuoteAction makes this cast throw.
        val quoteId = (action as BookAction.QuoteAction.RemoveQuoteDislike).quoteId
        // On Left nothing happens and the quote keeps its old state.
        when (val result = viewModel.removeQuoteDislikeUseCase(quoteId)) {
            is Either.Left -> {}
            is Either.Right -> {
                // Resets the reaction to NO_REACTION and copies the like and dislike counts from
                // the result.
                viewModel.updateQuotes(
                    (action as BookAction.QuoteAction.RemoveQuoteDislike).quoteId,
                    CurrentUserReaction.NO_REACTION,
                    result.value.likes,
                    result.value.dislikes
                )
            }
        }
    }
}
