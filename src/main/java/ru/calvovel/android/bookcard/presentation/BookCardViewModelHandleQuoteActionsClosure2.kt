/*
 * Coroutine block that removes the user's like from a quote through removeQuoteLikeUseCase; on
 * success it stores the returned counts and resets the user's reaction to NO_REACTION.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.core.utils.Either

internal class BookCardViewModelHandleQuoteActionsClosure2(
    private val viewModel: BookCardViewModel,
    private val action: BookAction.QuoteAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            (action as BookAction.QuoteAction.RemoveQuoteLike).quoteId.let {
                // Requires a RemoveQuoteLike action, since any other QuoteAction fails the cast;
                // on Left nothing is updated. For example, a result with likes 4 and dislikes 1
                // sets those counts on the quote, with NO_REACTION.
                when (val result = removeQuoteLikeUseCase(it)) {
                    is Either.Left -> {
                    }

                    is Either.Right -> result.value.let { quote ->
                        updateQuotes(
                            (action as BookAction.QuoteAction.RemoveQuoteLike).quoteId,
                            CurrentUserReaction.NO_REACTION,
                            quote.likes,
                            quote.dislikes
                        )
                    }
                }
            }
        }
    }
}
