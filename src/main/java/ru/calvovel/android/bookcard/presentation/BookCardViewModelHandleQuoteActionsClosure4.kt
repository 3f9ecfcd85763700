/*
 * Runs as a suspend lambda that dislikes one quote through the view model's dislikeQuoteUseCase
 * and writes the outcome back with updateQuotes.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.core.utils.Either

internal class BookCardViewModelHandleQuoteActionsClosure4(
    private val viewModel: BookCardViewModel,
    private val action: BookAction.QuoteAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The action must be a DislikeQuote; any other QuoteAction makes this cast throw.
        val quoteId = (action as BookAction.QuoteAction.DislikeQuote).quoteId
        // A Left result is ignored, so the quote stays as it was.
        when (val result = viewModel.dislikeQuoteUseCase(quoteId)) {
            is Either.Left -> {}
            is Either.Right -> {
                // Marks the quote DISLIKED and copies the new like and dislike counts from the
                // result.
                viewModel.updateQuotes(
                    (action as BookAction.QuoteAction.DislikeQuote).quoteId,
                    CurrentUserReaction.DISLIKED,
                    result.value.likes,
                    result.value.dislikes
                )
            }
        }
    }
}
