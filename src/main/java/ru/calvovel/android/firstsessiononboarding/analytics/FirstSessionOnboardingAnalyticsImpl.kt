/*
 * Turns onboarding callbacks into analytics events sent through AnalyticManager. Each call builds
 * a small parameter map and tracks exactly one event, named after an entry in the onboarding event
 * settings map. The class holds no state besides the manager, so its methods may be called in any
 * order.
 */
package ru.calvovel.android.firstsessiononboarding.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class FirstSessionOnboardingAnalyticsImpl(
    private val analyticsManager: AnalyticManager,
) : FirstSessionOnboardingAnalytics {

    override fun onUserJoinedToABGroup(isControl: Boolean, id: String) {
        // The boolean is sent as a number, so isControl=true gives control=1 and false gives
        // control=0.
        val params = mapOf("id" to id, "control" to if (isControl) 1 else 0)
        analyticsManager.trackEvent("onboarding_ab_group", params)
    }

    override fun onFirstScreenShowed(id: String) {
        val params = mapOf("id" to id)
        analyticsManager.trackEvent("onboarding_start_view", params)
    }

    override fun onNoFirstScreenShowed(id: String) {
        val params = mapOf("id" to id)
        analyticsManager.trackEvent("onboarding_screen_view", params)
    }

    override fun onButtonClick(
        buttonType: FirstSessionOnboardingAnalytics.ButtonType,
        actionType: FirstSessionOnboardingAnalytics.ActionType,
        screenType: FirstSessionOnboardingAnalytics.ScreenType,
        id: String
    ) {
        // The screen type picks the event name: FIRST_SCREEN reports a start click and
        // BACKAND_SCREEN reports a screen click.
        val nextEventType = when (screenType) {
            FirstSessionOnboardingAnalytics.ScreenType.FIRST_SCREEN -> "onboarding_start_click"
            FirstSessionOnboardingAnalytics.ScreenType.BACKAND_SCREEN -> "onboarding_screen_click"
        }
        // The keys come from the enums' paramName; if buttonType and actionType ever shared a
        // paramName, mapOf would keep the later entry, so the action value would win.
        val params = mapOf(
            "id" to id,
            buttonType.paramName to buttonType.analyticValue,
            actionType.paramName to actionType.analyticValue,
        )
        analyticsManager.trackEvent(nextEventType, params)
    }

    override fun onWrongAnswerFromBackand(stausCode: String) {
        // The status code is passed through unchanged as a string under "status".
        val params = mapOf("status" to stausCode)
        analyticsManager.trackEvent("onboarding_error", params)
    }

    override fun onSkipOnboarding(skipReason: FirstSessionOnboardingAnalytics.SkipReason) {
        // Builds a one-entry map from the reason's own key and value.
        val params = mapOf(skipReason.paramName to skipReason.analyticValue)
        analyticsManager.trackEvent("onboarding_skip", params)
    }
}
