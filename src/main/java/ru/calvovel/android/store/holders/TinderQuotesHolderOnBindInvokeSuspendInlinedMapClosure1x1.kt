/*
 * Flow that passes each list from the source flow through QuotesMapCollector, so that collectors
 * receive quotes whose text the holder's convertFromHtml has rendered from HTML.
 */
package ru.calvovel.android.store.holders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.RandomQuote

class TinderQuotesHolderOnBindInvokeSuspendInlinedMapClosure1x1(
    private val source: Flow<List<RandomQuote>>,
    val holder: TinderQuotesHolder
) : Flow<List<RandomQuote>> {
    override suspend fun collect(collector: FlowCollector<List<RandomQuote>>) {
        source.collect(QuotesMapCollector(collector, this))
    }

}

// Renders the HTML text of every quote before passing the list on
private class QuotesMapCollector(
    private val collector: FlowCollector<List<RandomQuote>>,
    private val flow: TinderQuotesHolderOnBindInvokeSuspendInlinedMapClosure1x1
) : FlowCollector<List<RandomQuote>> {
    override suspend fun emit(value: List<RandomQuote>) {
        // The text is overwritten on the original quote objects, so the emitted list holds the
        // same instances as the source list.
        collector.emit(value.map { quote ->
            quote.text = flow.holder.convertFromHtml(quote.text)
            quote
        })
    }
}
