package ru.calvovel.android.performance.interaction.tracker

/** Times the profile's sign-in and subscription flows. */
interface ProfilePerformanceTracker {
    fun startPerformance(performance: ProfilePerformance)

    /** Stops and reports the trace; false when it was not running. */
    fun stopAndRemovePerformance(performance: ProfilePerformance): Boolean

    fun removePerformance(performance: ProfilePerformance)

    /** A traced profile flow; value is the trace's name. */
    sealed class ProfilePerformance(val value: String) {
        data object ProfileSuccessLogin : ProfilePerformance("profile_success_login")
        data object ProfileSuccessOTPLogin : ProfilePerformance("profile_success_otp_login")
        data object ProfileSuccessSetPasswordAndLogin : ProfilePerformance("profile_success_set_password_and_login")
        data object ProfileSubscriptionSuccessLoadAndDraw : ProfilePerformance("profile_subscription_success_load_and_draw")
        data object ProfileSubscriptionErrorLoadAndDraw : ProfilePerformance("profile_subscription_error_load_and_draw")
    }
}
