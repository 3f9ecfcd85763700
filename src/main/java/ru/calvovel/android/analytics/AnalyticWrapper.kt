/*
 * Declares event tracking calls whose parameters default to an empty map when omitted.
 */
package ru.calvovel.android.analytics

/**
 * Helper for using analytics logic
 */
interface AnalyticWrapper {

    fun trackEvent(eventName: String, params: Map<String, Any> = emptyMap())

    fun trackEventInLitresTracker(eventName: String, params: Map<String, Any> = emptyMap())
}
