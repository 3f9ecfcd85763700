/*
 * Contract for reporting a named follows event with string parameters.
 */
package ru.calvovel.android.follows.analytics

interface FollowsAnalytics {
    fun trackFollowsEvent(eventName: String, params: Map<String, String>)
}
