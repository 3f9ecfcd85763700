/*
 * Receives refreshed quotes, which may be null, or a failure signal instead.
 */
package ru.calvovel.android.ui.bookcard.book.listeners

import ru.calvovel.android.network.request.GetQuotesRequest

interface QuotesUpdatesListener {
    fun onQuotesUpdated(response: GetQuotesRequest.QuotesResponse?)
    fun onQuotesUpdateFailed()
}
