/*
 * Sets a new user reaction on one quote of the current book, stores the updated quote list in the
 * view model, and then publishes state whose content is the supplied adapter items.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.ext.toDomainModel
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.network.foundation.models.quotes.Quote

internal class BookCardViewModelUpdateQuotesClosure1x1(
    private val viewModel: BookCardViewModel,
    private val items: List<DelegateAdapterItem>,
    private val quoteId: String,
    private val newUserReaction: CurrentUserReaction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentQuotes = viewModel.gatheredBookDataMap[viewModel.currentBookId()]?.quotes
        // Only quotes with a matching id get the converted reaction; with no match the list is
        // unchanged, and with no gathered data updatedQuotes is null.
        val updatedQuotes = currentQuotes?.map { quote ->
            if (quote.id == quoteId) {
                quote.copy(userReaction = newUserReaction.toDomainModel())
            } else {
                quote
            }
        }
        viewModel.updateBookData(quotes = updatedQuotes)
        val data = viewModel.currentData() ?: return
        // Content is replaced by items as given and is not rebuilt from updatedQuotes; without
        // current data the state stays unchanged.
        viewModel.setState(
            data.copy(content = items),
        )
    }
}
