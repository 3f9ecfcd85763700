/*
 * Runs as a suspend block that ignores its CoroutineScope argument. All of its work goes through
 * the use cases and currency manager held by the view model, with the currency code read only once
 * a book is found.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytic.manager.domain.usecase.SendBookCardOpenAnalyticsUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Coroutine body that loads the book from cache and reports opening its card from a quote.
 */
internal class QuotesItemViewModelSendOpenBookCardAnalyticsClosure(
    private val viewModel: QuotesItemViewModel,
    private val artId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If getBookUseCase returns null, no analytics event is sent and the block simply ends.
        viewModel.getBookUseCase(artId, RequestDataStrategy.FORCE_CACHE)?.let { book ->
            viewModel.sendBookCardOpenAnalyticsUseCase.invoke(
                source = SendBookCardOpenAnalyticsUseCase.Source.QUOTE,
                book = book,
                currencyCode = viewModel.currencyManager.getCurrency().currencyCode
            )
        }
    }
}
