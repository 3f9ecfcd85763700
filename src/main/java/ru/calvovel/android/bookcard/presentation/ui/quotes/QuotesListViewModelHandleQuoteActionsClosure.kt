/*
 * Runs as a coroutine block that the view model launches for a like on a quote. It receives the
 * general quote action type but only handles the like variant, so whoever builds it must pair it
 * with that variant.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.core.utils.Either

/**
 * Likes the quote; on success updates the shown counters and reports the reaction change.
 */
internal class QuotesListViewModelHandleQuoteActionsClosure(
    private val model: QuotesListViewModel,
    private val action: BookAction.QuoteAction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other action subtype throws ClassCastException here.
        val likeAction = action as BookAction.QuoteAction.LikeQuote
        // A Left result is ignored: nothing in the list changes and no event is sent.
        when (val result = model.likeQuoteUseCase(likeAction.quoteId)) {
            is Either.Left -> {
            }
            is Either.Right -> {
                // The counters come from the use case result, not from adding one to the shown
                // values.
                model.updateQuotes(
                    quoteId = likeAction.quoteId,
                    userReaction = CurrentUserReaction.LIKED,
                    likes = result.value.likes,
                    dislikes = result.value.dislikes,
                )
                // updateQuotes only launches its work, so this event can be sent before the list
                // is updated.
                model.shootEvent(SetLikeDislikeActionHappenedResult)
            }
        }
    }
}
