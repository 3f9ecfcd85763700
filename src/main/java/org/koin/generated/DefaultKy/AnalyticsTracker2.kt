/*
 * Holds a reporter and event storage plus a mutable flushed flag.
 */
package org.koin.generated.DefaultKy

class AnalyticsTracker2(
    @JvmField val elkAnalytic: AnalyticsEventReporter,
    @JvmField val eventStorage: EventStorage,
) {
    @JvmField
    var flushed: Boolean = false
}
