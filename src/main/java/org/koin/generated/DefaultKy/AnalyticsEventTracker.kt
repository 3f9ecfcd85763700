/*
 * Holds the analytics repository and event builder it is given and exposes them as JVM fields.
 */
package org.koin.generated.DefaultKy

class AnalyticsEventTracker(
    analyticsRepository: ViewModelHolder,
    eventBuilder: EventBuilder
) : AnalyticsTracker {

    @JvmField
    val analyticsRepository: AnalyticsRepository = analyticsRepository

    @JvmField
    val eventBuilder: AnalyticsEventFactory = eventBuilder
}
