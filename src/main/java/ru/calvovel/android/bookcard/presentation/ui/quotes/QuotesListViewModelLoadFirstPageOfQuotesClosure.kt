/*
 * Reloads the quote list from scratch. It clears the held items and the next-page marker, requests
 * up to 10 quotes for the book, then publishes them as a Data state or an Error state. loadingMore
 * stays set while the request runs and is cleared on every outcome.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope

internal class QuotesListViewModelLoadFirstPageOfQuotesClosure(
    private val model: QuotesListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.quoteItems.clear()
        model.nextPage = null

        model.loadingMore = true

        model.getArtQuotesUseCase.invoke(model.bookId, limit = 10)
            .fold(
                {
                    model.setState(QuotesListUiState.Error)
                    model.loadingMore = false
                },
                { quoteFoundation ->
                    // An empty response leaves the state untouched
                    if (quoteFoundation != null) {
                        model.nextPage = quoteFoundation.pagination.nextPage
                        model.quoteItems.addAll(model.mapQuotesToListItems(quoteFoundation.data))
                        val quoteUiState = model.quoteItems.toList()
                        // If the chosen quote is the third item, this gives index 2. With no
                        // match, -1 becomes null, so nothing is marked as chosen.
                        val chosenIndex = model.quoteItems.indexOfFirst { it.quoteId == model.chosenQuoteId }
                            .let { if (it != -1) it else null }
                        model.setState(QuotesListUiState.Data(quoteUiState, chosenIndex))
                    }
                    // This is cleared even when the response is null, so loading cannot stay stuck
                    // on.
                    model.loadingMore = false
                }
            )
    }
}
