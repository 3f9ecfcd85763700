/*
 * Lists the onboarding analytics event names together with the delivery setting for each, exposed
 * as one read-only map.
 */
package ru.calvovel.android.firstsessiononboarding.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents

/**
 * All seven names share the same imported EventSetting, and each must match exactly the string
 * passed to trackEvent by FirstSessionOnboardingAnalyticsImpl.
 */
private val onboardingEventSettings = mapOf(
    "onboarding_start_view" to onlyLitresEvents,
    "onboarding_screen_view" to onlyLitresEvents,
    "onboarding_screen_click" to onlyLitresEvents,
    "onboarding_start_click" to onlyLitresEvents,
    "onboarding_ab_group" to onlyLitresEvents,
    "onboarding_error" to onlyLitresEvents,
    "onboarding_skip" to onlyLitresEvents,
)

/**
 * Returns the same map instance on every call rather than building a new one.
 */
fun getFirstSessionOnboardingEvents(): Map<String, EventSetting> = onboardingEventSettings
