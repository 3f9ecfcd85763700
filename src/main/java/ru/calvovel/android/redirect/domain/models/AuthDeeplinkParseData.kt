/*
 * Outcomes of parsing an auth deeplink: a parse error, a phone number with country code, or an
 * OtsWithRedirect with user id, oneTimeSid and segments.
 */
package ru.calvovel.android.redirect.domain.models

sealed interface AuthDeeplinkParseData {
    /**
     * Only OtsWithRedirect supplies real segments; the other cases return an empty list.
     */
    val noAuthSegments: List<String>
    data object ParseError : AuthDeeplinkParseData {
        override val noAuthSegments = emptyList<String>()
    }

    data class AuthPhoneDeeplink(
        val phoneNumber: Long,
        val countryCode: String
    ) : AuthDeeplinkParseData {
        override val noAuthSegments = emptyList<String>()
    }

    data class OtsWithRedirect(
        override val noAuthSegments: List<String>,
        val userId: Long,
        val oneTimeSid: String,
    ) : AuthDeeplinkParseData
}
