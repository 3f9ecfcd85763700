/*
 * Names sent in authorization_click events; NEXT goes with authorizationSubmit and the rest go
 * through sendClick.
 */
package ru.calvovel.android.authorization.analytics

object AuthAnalyticsActionNames {
    const val SWITCH_AUTHORIZATION_TYPE = "switch_authorization_type"
    const val PERSONAL_DATA = "personal_data"
    const val PUBLIC_OFFER = "public_offer"
    const val OAUTH_OTHER = "Oauth other"
    const val NEXT = "next"
}
