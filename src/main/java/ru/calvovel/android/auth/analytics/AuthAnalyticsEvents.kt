/*
 * Event names passed to the analytic manager. Every screen view, including add-phone close and
 * success, shares authorization_view and is told apart by its name parameter.
 */
package ru.calvovel.android.auth.analytics

object AuthAnalyticsEvents {
    const val AUTHORIZATION_VIEW = "authorization_view"
    const val AUTHORIZATION_CLOSE = "authorization_close"
    const val AUTHORIZATION_SUCCESS = "authorization_success"
    const val AUTHORIZATION_FAIL = "authorization_fail"
    const val REGISTRATION_SUCCESS = "registration_success"
    const val REGISTRATION_FAIL = "registration_fail"
    const val SOCIAL_AUTH_CLICK = "authorization_click"
}
