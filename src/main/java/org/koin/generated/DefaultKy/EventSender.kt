/*
 * Queues tracking events in a shared EventBatcher and flushes them when an event is immediate,
 * when the batch fills, or on each EventBatcher.timeFlow tick. Both paths flush under the
 * batcher's lock.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventSender(
    private val eventsStorage: EventBatcher,
    private val networkDelegate: NetworkDelegate,
    private val eventsPackageBuilder: EventsPackageBuilder
) : SidEmptyContract {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The collector starts on construction, so timed flushing runs with no further call.
     */
    init {
        startCollector()
    }

    override fun addEvent(event: TrackingEvent) {
        synchronized(eventsStorage.lock) {
            eventsStorage.pendingEvents.add(event)

            if (event.isImmediate()) {
                eventsStorage.flush()
            } else if (eventsStorage.pendingEvents.size >= eventsStorage.settings.batchSize) {
                eventsStorage.flush()
            }
        }
    }

    fun startCollector() {
        scope.launch {
            EventBatcher.timeFlow
                .collect {
                    synchronized(eventsStorage.lock) {
                        eventsStorage.flush()
                    }
                }

        }
    }

}
