/*
 * Coroutine block that likes a quote: it sends the quote id to likeQuoteUseCase and, on success,
 * writes the returned like and dislike counts into the view model's quotes with the user's
 * reaction set to LIKED.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.core.utils.Either

internal class BookCardViewModelHandleQuoteActionsClosure(
    private val viewModel: BookCardViewModel,
    private val action: BookAction.QuoteAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            (action as BookAction.QuoteAction.LikeQuote).quoteId.let {
                // The action must be a LikeQuote, or the cast throws ClassCastException; a Left
                // result is dropped, so the quotes stay unchanged.
                when (val result = likeQuoteUseCase(it)) {
                    is Either.Left -> {
                    }

                    is Either.Right -> result.value.let { quote ->
                        updateQuotes(
                            (action as BookAction.QuoteAction.LikeQuote).quoteId,
                            CurrentUserReaction.LIKED,
                            quote.likes,
                            quote.dislikes
                        )
                    }
                }
            }
        }
    }
}
