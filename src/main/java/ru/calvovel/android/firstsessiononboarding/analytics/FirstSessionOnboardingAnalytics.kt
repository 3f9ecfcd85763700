package ru.calvovel.android.firstsessiononboarding.analytics

/** The events of the first-session onboarding: A/B group, screen views, button clicks, errors and skips. */
interface FirstSessionOnboardingAnalytics {

    fun onUserJoinedToABGroup(isAddToControl: Boolean, id: String)

    fun onFirstScreenShowed(id: String)

    fun onNoFirstScreenShowed(id: String)

    fun onButtonClick(buttonType: ButtonType, actionType: ActionType, screenType: ScreenType, id: String)

    fun onWrongAnswerFromBackand(stausCode: String)

    fun onSkipOnboarding(skipReason: SkipReason)

    enum class ButtonType(val analyticValue: String) {
        MAIN_BUTTON("main"),
        SECOND_BUTTON("second"),
        SKIP_BUTTON("skip");

        val paramName: String get() = "button"
    }

    enum class ActionType(val analyticValue: String) {
        AUTH("auth"),
        NEXT_SCREEN("next_screen"),
        SUBSCRIPTION_LANDING("subscription_landing"),
        NOTIFICATION_REQUEST("notification_request"),
        CLOSE("close"),
        UNKNOWN("unknown");

        val paramName: String get() = "action"
    }

    enum class ScreenType {
        FIRST_SCREEN,
        BACKAND_SCREEN,
    }

    enum class SkipReason(val analyticValue: String) {
        TIMEOUT("timeout"),
        SHOWED_GOOGLE_PLAY_DIALOG("google_play_dialog"),
        OPEN_LOCAL_BOOK("open_local_book");

        val paramName: String get() = "reason"
    }
}
