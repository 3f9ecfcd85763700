/*
 * Gives the batcher a channel for event-tracking response maps, then collects that flow on the
 * default dispatcher until the calling coroutine is cancelled.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal suspend fun ViewModelHolder.collectCallbackFlow() {
    callbackFlow<Map<String, EventTrackingResponse>> {
        // awaitClose keeps the producer open, so the batcher's channel stays usable until it is
        // closed or collection is cancelled.
        batcher.batcherChannel = channel
        awaitClose()
    }
        .flowOn(Dispatchers.Default)
        .onEach { finalEventResponse ->
        }
        .collect()
}
