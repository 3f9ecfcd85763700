/*
 * Runs as a suspend function on a coroutine scope: it wraps the bound block's quote list in a
 * one-element flow, passes it through a closure built with the holder, applies a second holder
 * closure to each result and collects.
 */
package ru.calvovel.android.store.holders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import ru.calvovel.android.store.data.MainBlock

class TinderQuotesHolderOnBindClosure(
    private val data: MainBlock.QuoteList,
    private val holder: TinderQuotesHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Quotes are mapped on a background dispatcher, then handed to the holder on the main thread
        TinderQuotesHolderOnBindInvokeSuspendInlinedMapClosure1x1(flowOf(data.quotes), holder)
            .flowOn(Dispatchers.Default)
            .onEach(TinderQuotesHolderOnBindClosure1x2(holder))
            .flowOn(Dispatchers.Main)
            .collect()
    }
}
