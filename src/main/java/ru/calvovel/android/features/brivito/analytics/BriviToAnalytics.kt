/*
 * Contract for sending a named analytics event with string parameters.
 */
package ru.calvovel.android.features.brivito.analytics

interface BriviToAnalytics {
    fun trackBriviToEvent(
        eventName: String,
        params: Map<String, String>
    )
}
