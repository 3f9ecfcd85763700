/*
 * Puts a collector that wraps the producer into the batcher's listener, then suspends until the
 * channel closes, when ClearHolderLambda runs.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun produceEvents(self: EventBatcher, producer: ProducerScope<Any?>) {
    self.listener = ProducerCollectorHolder(producer)
    producer.awaitClose(ClearHolderLambda(self))
}
