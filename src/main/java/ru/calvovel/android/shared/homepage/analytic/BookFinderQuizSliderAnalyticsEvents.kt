/*
 * Names of the two quiz slider events, shared by the sender and the settings map.
 */
package ru.calvovel.android.shared.homepage.analytic

object BookFinderQuizSliderAnalyticsEvents {
        const val EVENT_LIGHT_ONBOARDING_SCREEN_SHOW = "light_onboarding_screen_show"
        const val EVENT_LIGHT_ONBOARDING_CLICK = "light_onboarding_click"
}
