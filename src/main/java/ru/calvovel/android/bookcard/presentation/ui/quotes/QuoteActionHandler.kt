/*
 * Routes quote actions from the list to the view model. Liking, disliking and removing either
 * reaction each launch a closure on the view model scope with the io dispatcher. Sharing launches
 * an analytics closure on the scope's own context and then calls the share use case. Expanding
 * records the quote id and launches an update closure. Other actions are ignored.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcard.presentation.model.BookAction

class QuoteActionHandler(
    private val viewModel: QuotesListViewModel
) : (BookAction) -> Unit {
    override fun invoke(action: BookAction) {
        when (action) {
            is BookAction.QuoteAction.LikeQuote -> {
                viewModel.viewModelScope.launch(viewModel.coroutineDispatcherProvider.io(),
                    block = QuotesListViewModelHandleQuoteActionsClosure(viewModel, action))
            }
            is BookAction.QuoteAction.RemoveQuoteLike -> { viewModel.viewModelScope.launch(viewModel.coroutineDispatcherProvider.io(),
                block = QuotesListViewModelHandleQuoteActionsClosure2(viewModel, action))
            }
            is BookAction.QuoteAction.ShareQuote -> {
                // No dispatcher is passed, so this runs on the scope's default context; the share
                // use case below is called without waiting for it.
                viewModel.viewModelScope.launch(
                    block = QuotesListViewModelSendShareQuoteAnalyticEventClosure(viewModel))

                viewModel.shareQuoteUseCase(
                    quoteId = action.quoteId,
                    quoteText = action.text
                )
            }
            is BookAction.QuoteAction.DislikeQuote -> { viewModel.viewModelScope.launch(viewModel.coroutineDispatcherProvider.io(),
                block = QuotesListViewModelHandleQuoteActionsClosure3(viewModel, action))
            }
            is BookAction.QuoteAction.RemoveQuoteDislike -> { viewModel.viewModelScope.launch(viewModel.coroutineDispatcherProvider.io(),
                block = QuotesListViewModelHandleQuoteActionsClosure4(viewModel, action))
            }
            is BookAction.QuoteAction.ExpandQuote -> {
                // The id is stored before the update closure is launched, so the update can find
                // it among the expanded ids.
                viewModel.expandedQuoteIds[action.quoteId] = null
                viewModel.launch(
                    block = QuotesListViewModelUpdateQuotesClosure(viewModel, action.quoteId, null, null, null))
            }
            else -> {

            }
        }

    }
}
