/*
 * Records analytics events in memory instead of sending them, and offers assertions that UI tests
 * run against those records. When executeServerRequest is called, null params are dropped, the
 * defaults are merged in, and the result is stored in the shared EventHolder under the event id. A
 * test calls startCheckEvent, which clears the holder, runs the UI action, waits, and then checks
 * the stored event. Every check reads the same holder, so events left from an earlier action can
 * affect the result unless clearEvents runs first.
 */
package ru.calvovel.android.analytic.services

import android.util.Log
import ru.calvovel.android.analytic.base.AnalyticServiceImpl
import ru.calvovel.android.analytic.services.holder.EventHolder
import ru.calvovel.android.analytic.services.model.UiTestEventModelList

abstract class UiTestAnalyticService(
    val logTag: String,
    val eventHolder: EventHolder
) : AnalyticServiceImpl(emptyMap()) {

    /**
     * No default params are required, so the base class gets nothing to enforce.
     */
    override val requiredDefaultParams = listOf<String>()

    override suspend fun executeServerRequest(
        eventId: String,
        params: Map<String, Any?>,
        defaultParams: Map<String, Any>,
        eventDate: Long,
    ) {
        // Default params are added last, so on a key clash their value wins over the event's own.
        // Null-valued params are not recorded.
        eventHolder.addEvent(eventId, params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap() + defaultParams)
    }

    fun checkAllEventsIsEmpty() {
        val events = eventHolder.eventList
        Log.d(logTag, "events: $events")
        assert(events.isEmpty())
    }

    fun clearEvents() {
        eventHolder.clearEvents()
        Log.d(logTag, "clear events..")
    }

    /**
     * Clearing happens before the action, so only events raised by the action are checked.
     */
    fun startCheckEvent(
        event: UiTestEventModelList,
        waitAfterAction: Long = 0,
        action: () -> Unit,
    ) {
        clearEvents()
        action.invoke()
        // Blocks the calling thread so that events sent asynchronously can arrive before the
        // check; the default of 0 adds no wait.
        Thread.sleep(waitAfterAction)
        checkEvent(event)
    }

    fun checkEvent(uiTestEventModelList: UiTestEventModelList) {
        val event = getEventsByType(uiTestEventModelList.eventType)

        // An empty parameter list means the event must not have been recorded at all.
        if (uiTestEventModelList.uiTestEventParameterList.isEmpty()) {
            assert(event.isEmpty())
        } else {
            // Values are compared as strings, so a recorded Int 5 matches an expected "5".
            val mapEvent = event.mapValues { it.value.toString() }
            uiTestEventModelList.uiTestEventParameterList.forEach { uiTestEventParameterModel ->
                assert(mapEvent.containsKey(uiTestEventParameterModel.eventKey))
                // An empty expected value only checks that the key is present
                if (uiTestEventParameterModel.eventValue.isNotEmpty()) {
                    // The value must sit under the key just checked.
                    assert(mapEvent[uiTestEventParameterModel.eventKey] == uiTestEventParameterModel.eventValue)
                }
            }
        }
    }

    /**
     * Only an upper bound is checked, so a 10-character value passes with the default length of
     * 36.
     */
    fun checkUuidIsNotEmpty(uuid: String, length: Int = 36) {
        assert(uuid.isNotEmpty() && uuid.length <= length)
    }

    fun checkParamValueIsNotEmpty(param: String) {
        assert(param.isNotEmpty())
    }

    fun checkEventValueLength(eventValue: String, length: Int) {
        assert(eventValue.length == length)
    }

    fun getEventValue(eventType: String, eventKey: String): String {
        // A missing event or key gives the string "null", because toString is called on a null
        // value.
        return getEventsByType(eventType)[eventKey].toString()
    }

    private fun getEventsByType(eventType: String): Map<String, Any> {
        val events = eventHolder.eventList
        Log.d(logTag, "events: $events")

        // An unknown event type is treated as an event with no params.
        val event = events[eventType] ?: mapOf()
        Log.d(logTag, "event: $event")

        return event
    }
}
