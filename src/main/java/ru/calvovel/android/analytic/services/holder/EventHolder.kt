/*
 * In-memory store of recorded events, keyed by event id to params.
 */
package ru.calvovel.android.analytic.services.holder

interface EventHolder {

    val eventList: Map<String, Map<String, Any>>
    fun clearEvents()
    fun addEvent(eventId: String, event: Map<String, Any>)
}
