/*
 * Rebuilds the quote list with new counts and a new reaction for the item matching quoteId, then
 * publishes the whole list as a Data state. The list is replaced by a new mutable list rather than
 * edited in place. If no item matches, the list is republished unchanged.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction

internal class QuotesListViewModelUpdateQuotesClosure(
    private val model: QuotesListViewModel,
    private val quoteId: String,
    private val newUserReaction: CurrentUserReaction?,
    private val likes: Int?,
    private val dislikes: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null arguments keep the item's current values
        model.quoteItems = model.quoteItems.map { quoteItem ->
            if (quoteItem.quoteId == quoteId) {
                quoteItem.copy(
                    likes = likes ?: quoteItem.likes,
                    dislikes = dislikes ?: quoteItem.dislikes,
                    currentUserReaction = newUserReaction ?: quoteItem.currentUserReaction,
                    isExpanded = model.expandedQuoteIds.containsKey(quoteItem.quoteId)
                )
            } else {
                quoteItem
            }
        }.toMutableList()

        model.setState(QuotesListUiState.Data(model.quoteItems.toMutableList()))
    }
}
