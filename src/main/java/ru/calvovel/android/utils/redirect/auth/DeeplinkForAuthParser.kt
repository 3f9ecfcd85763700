/*
 * Turns the path segments of an auth deeplink into one of three results: a phone deeplink, a
 * one-time-sid redirect, or ParseError. The parser reads fixed positions: segment 0 decides the
 * kind of link and segment 1 must parse as a Long user id. The rest is either a type or a redirect
 * path that follows the CONTENT segment.
 */
package ru.calvovel.android.utils.redirect.auth

import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.redirect.domain.models.AuthDeeplinkParseData

/**
 * object for parse provided deeplink
 */
object DeeplinkForAuthParser {
    /**
     * parse auth deeplink and return result
     */
    fun parseAuthDeeplink(pathSegments: List<String>) : AuthDeeplinkParseData =
        pathSegments.getOrNull(1)?.toLongOrNull().let { id ->
            val indexOfContent = getIndexByContent(pathSegments)
            // Set to 2, so in the phone branch index 1 holds the numeric user id and index 2 holds
            // the type.
            val currentIndex = MIN_PATH_SEGMENTS_FOR_DEEPLINK
            when {
                pathSegments.size < MIN_PATH_SEGMENTS_FOR_DEEPLINK -> AuthDeeplinkParseData.ParseError
                // This check runs before the redirect branch, so a phone link whose second segment
                // isn't a number gives ParseError instead of falling through. For example, the
                // PHONE value, 7, sms gives userId 7 with type sms.
                pathSegments.size >= MIN_PATH_SEGMENTS_FOR_PHONE_DEEPLINK && pathSegments[0].equals(
                    DeeplinkActionTypeDomain.PHONE.value,
                    ignoreCase = true
                ) -> {
                    val phoneToSendCode = pathSegments.getOrNull(currentIndex - 1)
                    val userId = phoneToSendCode?.toLongOrNull()
                    val type = pathSegments.getOrNull(currentIndex)
                    if (userId == null || type == null) {
                        AuthDeeplinkParseData.ParseError
                    } else {
                        AuthDeeplinkParseData.AuthPhoneDeeplink(userId, type)
                    }
                }

                // Any other link whose second segment parses as a Long becomes a redirect, e.g.
                // [a, 42, content, x, y] gives segments [x, y], userId 42, one-time sid "a".
                id != null -> {
                    AuthDeeplinkParseData.OtsWithRedirect(
                        noAuthSegments = pathSegments.subList(indexOfContent + 1, pathSegments.size),
                        userId = id,
                        oneTimeSid = pathSegments[0]
                    )
                }

                else -> {
                    // Reached when there are at least two segments, the link is not a phone link,
                    // and segment 1 does not parse as a Long.
                    AuthDeeplinkParseData.ParseError
                }
            }
        }

    private const val MIN_PATH_SEGMENTS_FOR_DEEPLINK = 2
    private const val MIN_PATH_SEGMENTS_FOR_PHONE_DEEPLINK = 3

    /**
     * Gives the index of the CONTENT segment, or 1 when it is absent, so the redirect path then
     * starts right after the user id; [a, 42, x] gives [x].
     */
    private fun getIndexByContent(segments: List<String>) =
        segments.indexOf(DeeplinkAuthorityDomain.CONTENT.value).let {
            if (it == -1) return@let 1
            it
        }
}
