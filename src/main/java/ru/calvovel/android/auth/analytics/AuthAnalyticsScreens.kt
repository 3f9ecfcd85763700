/*
 * Values for the name parameter of authorization_view. Each value is also passed to the feedback
 * helper's view handler, so changing one alters both the tracked event and feedback handling.
 */
package ru.calvovel.android.auth.analytics

object AuthAnalyticsScreens {
    const val ENTER_PHONE = "enter_phone"
    const val ENTER_PASSWORD = "enter_password"
    const val PASSWORD_FORGOT = "password_forgot"
    const val ENTER_OTP = "enter_otp"
    const val OAUTH_OTHER = "oauth_other"
    const val ADD_PHONE = "add_phone"
    const val CLOSE_ADD_PHONE = "close_add_phone"
    const val SUCCESS_ADD_PHONE = "success_add_phone"
    const val REGISTRATION_POPUP = "registration_popup"
    const val EMAIL_REGISTRATION = "email_registration"
    const val PASSWORD_NEW = "password_new"

}
