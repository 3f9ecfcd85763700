/*
 * Sends the quotes-list screen-view analytics event with the book info and the model's source.
 * Nothing is sent when getBookInfo returns null.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import kotlinx.coroutines.CoroutineScope

internal class QuotesListViewModelSendOpenScreenAnalyticEventClosure(
    private val model: QuotesListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.getBookInfo()?.let {
            model.bookCardAnalytics.sendQuotesListScreenViewEvent(
                bookInfo = it,
                source = model.sourceInternal
            )
        }
    }
}
