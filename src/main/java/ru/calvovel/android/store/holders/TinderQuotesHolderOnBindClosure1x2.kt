/*
 * Suspend function object that hands each quote list it receives to the holder's refreshQuotes.
 */
package ru.calvovel.android.store.holders

import ru.calvovel.android.core.models.RandomQuote

class TinderQuotesHolderOnBindClosure1x2(private val holder: TinderQuotesHolder) :
    suspend (List<RandomQuote>) -> Unit {

    override suspend fun invoke(list: List<RandomQuote>) {
        holder.refreshQuotes(list)
    }
}
