/*
 * Screen names sent as the name of authorization_view events and passed on to the feedback helper;
 * the close and success states of the add-phone step count as screens too.
 */
package ru.calvovel.android.authorization.analytics

object AuthAnalyticsScreens {
    const val OAUTH_OTHER = "oauth_other"
    const val PASSWORD_FORGOT = "password_forgot"
    const val REGISTRATION_POPUP = "registration_popup"
    const val ADD_PHONE = "add_phone"
    const val CLOSE_ADD_PHONE = "close_add_phone"
    const val SUCCESS_ADD_PHONE = "success_add_phone"
    const val EMAIL_REGISTRATION = "email_registration"
    const val ENTER_OTP = "enter_otp"
    const val ENTER_PASSWORD = "enter_password"
    const val ENTER_PHONE = "enter_phone"
    const val PASSWORD_NEW = "password_new"
}
