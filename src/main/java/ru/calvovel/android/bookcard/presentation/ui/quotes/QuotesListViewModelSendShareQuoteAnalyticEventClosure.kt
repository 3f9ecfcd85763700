/*
 * Sends the share-quote click analytics event for the current book, always tagged with the Quotes
 * source. No event is sent when getBookInfo returns null.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class QuotesListViewModelSendShareQuoteAnalyticEventClosure(
    private val model: QuotesListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.getBookInfo()?.let {
            model.bookCardAnalytics.sendOnShareQuoteClickEvent(
                bookInfo = it,
                SourceInternal.Quotes
            )
        }
    }
}
