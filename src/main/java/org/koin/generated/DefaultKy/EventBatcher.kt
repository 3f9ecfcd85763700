/*
 * Holds pending events and hands them to the listener as one batch on a timer started at
 * construction. Each flush schedules the next one settings.timeoutMillis later, so flushing
 * repeats.
 */
package org.koin.generated.DefaultKy

class EventBatcher(
  private val settings: ApiClientConfig,
  private val timer: FlushTimer,
) : EventSink {
  private val pendingEvents: ArrayList<Any> = arrayListOf()

  private val lock: Any = Any()

  var listener: EventBatchListener? = null

  init {
    scheduleFlush()
  }

  fun scheduleFlush() {
    timer.scheduleOnce(settings.timeoutMillis) { flush() }
  }

  /**
   * Under the lock, the list is copied and cleared before sending, so the listener gets a fixed
   * snapshot. With no listener set, events stay pending for a later flush.
   */
  fun flush(): Unit = synchronized(lock) {
    if (pendingEvents.isNotEmpty()) {
      val handler = listener
      if (handler != null) {
        val eventsToFlush = pendingEvents.toList()
        pendingEvents.clear()
        handler.trySendBatch(eventsToFlush)
      }
    }
    scheduleFlush()
  }
}
