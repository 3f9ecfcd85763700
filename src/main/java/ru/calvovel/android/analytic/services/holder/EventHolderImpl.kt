/*
 * Keeps recorded events in a plain mutable map, which the test services read and clear.
 */
package ru.calvovel.android.analytic.services.holder

class EventHolderImpl : EventHolder {

    override val eventList = mutableMapOf<String, Map<String, Any>>()

    override fun clearEvents() {
        eventList.clear()
    }

    override fun addEvent(eventId: String, event: Map<String, Any>) {
        // A repeated id replaces the earlier params, so after two "open" events only the second is
        // kept.
        eventList[eventId] = event
    }
}
