/*
 * Event names the implementation sends; all screen views share authorization_view, all clicks
 * share authorization_click, and the name parameter tells them apart.
 */
package ru.calvovel.android.authorization.analytics

internal object AuthAnalyticsEvents {
    const val AUTHORIZATION_SUCCESS = "authorization_success"
    const val REGISTRATION_SUCCESS = "registration_success"
    const val AUTHORIZATION_FAIL = "authorization_fail"
    const val REGISTRATION_FAIL = "registration_fail"
    const val AUTHORIZATION_VIEW = "authorization_view"
    const val AUTHORISATION_CLICK = "authorization_click"
    const val AUTHORIZATION_SUBMIT = "authorization_submit"
    const val AUTHORIZATION_CLOSE = "authorization_close"

    /**
     * The remember_user events are tracked directly rather than through sendView, so they never
     * reach the feedback helper.
     */
    const val REMEMBER_USER_VIEW = "remember_user_view"
    const val REMEMBER_USER_CLICK = "remember_user_click"
    const val REMEMBER_USER_CLOSE = "remember_user_close"
}
