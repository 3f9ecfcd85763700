/*
 * Error thrown when an event id is missing from the global event list.
 */
package ru.calvovel.android.analytic.manager.exceptions

class AnalyticEventNotFoundException(eventId: String) : Exception(
    "Crash only for staging and debug. Not found event $eventId in global list"
)
