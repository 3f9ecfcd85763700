/*
 * Requests up to BANNER_LIMIT random quotes from offset 0 through LTCatalitClient and suspends
 * until a callback, which is given this loader, completes the current deferred. refresh only
 * empties the held quotes list first.
 */
package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CompletableDeferred

import ru.calvovel.android.core.models.RandomQuote
import ru.calvovel.android.network.catalit.LTCatalitClient

class QuotesLoader {
    private val quotes = mutableListOf<RandomQuote>()
    private lateinit var completableDeferred: CompletableDeferred<List<RandomQuote>>

    var needRefresh = false

    suspend fun load(refresh: Boolean): List<RandomQuote> {
        if (refresh){
            quotes.clear()
        }
        // A fresh deferred per call, assigned before the request goes out.
        completableDeferred = CompletableDeferred()
        LTCatalitClient.getInstance().requestRandomQuotes(
            0,
            BANNER_LIMIT,
            RandomQuotesSuccessCallback(this),
            RandomQuotesErrorCallback(this)
        )
        return completableDeferred.await()
    }

    companion object {
        const val BANNER_LIMIT = 20
    }
}
