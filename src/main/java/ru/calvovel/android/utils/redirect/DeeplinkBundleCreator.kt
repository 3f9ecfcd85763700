/*
 * Turns a deep link string into a Bundle of DeeplinkExtraKey entries that describe the navigation
 * target. Links whose authority contains the LITRES value take their own path: path segments such
 * as pages, book, author or series are combined with query parameters. All other links are split
 * by UriPathSegmentsParser and routed by authority and first segment. The routes are an empty
 * authority, the extra-queries screen, OPEN, the CONTENT homepage, AUTH, and the generic segment
 * form built by createSegmentsBundle. Every returned bundle except the empty one for a missing
 * authority carries the original link under FULL_DEEPLINK. Null means the link was rejected.
 */
package ru.calvovel.android.utils.redirect

import android.net.Uri
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkExtraKey
import ru.calvovel.android.core.models.deeplink.DeeplinkPathSegmentDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.redirect.domain.models.AuthDeeplinkParseData
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.redirect.auth.DeeplinkForAuthParser

/**
 * segmentsParser both splits links into segments and decodes AD links. uriQueriesParser supplies
 * filter queries and screen titles.
 */
class DeeplinkBundleCreator(
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val segmentsParser: UriPathSegmentsParser,
    private val uriQueriesParser: UriQueriesParser,
    private val logger: Logger
) {

    // GCOVR_EXCL_START
    fun getDeepLinkBundle(deepLink: String) : Bundle? {
        // The authority is read once and reused for all routing below. A null authority skips the
        // LITRES branch because the check compares with true.
        val url = Uri.parse(deepLink)
        val authority = url.authority
        // The check is contains, not equality, so any authority that includes the LITRES value,
        // prefixed or suffixed, takes this branch.
        if (authority?.contains(DeeplinkAuthorityDomain.LITRES.value) == true) {
            // A non-fatal info event is sent for every link on this branch before any parsing, so
            // it is reported even when no action type is recognized.
            sendNonFatalUseCase.invoke(
                NonFatal.DeeplinkMethodInfo(
                    deepLink = deepLink,
                    source = NonFatal.DeeplinkMethodInfo.Source.FULL_LINK_BUNDLE
                )
            )
            val bundle = Bundle()
            val uri = Uri.parse(deepLink)
            val authorityLitres = uri.authority
            val paths = uri.pathSegments
            // Only links with a pages segment get a typed action. Otherwise the link becomes a
            // BELVEREX action or a plain authority-plus-URL bundle.
            if (paths.contains(DeeplinkPathSegmentDomain.PAGES.value)) {
                var deepLinkType: String? = null
                var deepLinkId: String? = null
                when {
                    // A quickread link also matches the quickread branch below. It therefore
                    // yields a BOOK action with the art id and with OPEN set to true.
                    paths.contains(DeeplinkPathSegmentDomain.LINK_QUICKREAD.value) -> bundle.putBoolean(
                        DeeplinkExtraKey.OPEN.key, true
                    )
                }
                // Checks run in order and the first match wins: a path holding both the book and
                // author segments becomes a BOOK action.
                if (paths.contains(DeeplinkPathSegmentDomain.LINK_BOOK.value)) {
                    deepLinkType = DeeplinkActionTypeDomain.BOOK.value
                    // The id is null if the query parameter is missing. It is still stored, and
                    // the link still counts as recognized because only the type is checked.
                    deepLinkId = uri.getQueryParameter(DeeplinkQueryParamKeyDomain.ART.value)
                } else if (paths.contains(DeeplinkPathSegmentDomain.LINK_QUICKREAD.value)) {
                    deepLinkType = DeeplinkActionTypeDomain.BOOK.value
                    deepLinkId = uri.getQueryParameter(DeeplinkQueryParamKeyDomain.ART.value)
                } else if (paths.contains(DeeplinkPathSegmentDomain.LINK_AUTHOR.value)) {
                    deepLinkType = DeeplinkActionTypeDomain.AUTHOR.value
                    deepLinkId = uri.getQueryParameter(DeeplinkQueryParamKeyDomain.SUBJECT.value)
                } else if (paths.contains(DeeplinkPathSegmentDomain.LINK_COLLECTION.value)) {
                    deepLinkType = DeeplinkActionTypeDomain.COLLECTION.value
                    deepLinkId = uri.getQueryParameter(DeeplinkQueryParamKeyDomain.COLLECTION.value)
                } else if (paths.contains(DeeplinkPathSegmentDomain.LINK_SERIES.value)) {
                    deepLinkType = DeeplinkActionTypeDomain.SEQUENCE.value
                    deepLinkId = uri.getQueryParameter(DeeplinkQueryParamKeyDomain.ID.value)
                } else if (paths.contains(DeeplinkPathSegmentDomain.MY_SETTINGS.value)) {
                    deepLinkType = DeeplinkActionTypeDomain.SCREEN.value
                    // The settings segment needs no query: the id is the fixed user profile screen
                    // value.
                    deepLinkId = DeeplinkScreenDomain.USER_PROFILE.value
                }
                if (deepLinkType != null) {
                    bundle.putString(DeeplinkExtraKey.AUTHORITY.key, authorityLitres)
                    bundle.putString(DeeplinkExtraKey.ACTION_TYPE.key, deepLinkType)
                    bundle.putString(DeeplinkExtraKey.ID.key, deepLinkId)
                    // The tracking ticket is optional and only stored when the query has it.
                    uri.getQueryParameter(DeeplinkQueryParamKeyDomain.TICKET.value)?.let {
                        bundle.putString(DeeplinkExtraKey.TRACKING_TICKET.key, it)
                    }
                } else {
                    // An unrecognized pages link is recorded to Crashlytics as a handled
                    // exception, with the link as a custom key. It then falls back to the CONTENT
                    // authority with the raw link under URL instead of returning null.
                    firebaseCrashlytics.setCustomKey("info", deepLink)
                    firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                    firebaseCrashlytics.recordException(UnsupportedOperationException("Unknown mail link params"))
                    bundle.putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.CONTENT.value)
                    bundle.putString(DeeplinkExtraKey.URL.key, deepLink)
                }
            } else if (paths.contains(DeeplinkPathSegmentDomain.BELVEREX.value)) {
                bundle.putString(DeeplinkExtraKey.AUTHORITY.key, authorityLitres)
                // BELVEREX links use that segment value itself as the action type and keep the
                // whole link under URL.
                bundle.putString(DeeplinkExtraKey.ACTION_TYPE.key, DeeplinkPathSegmentDomain.BELVEREX.value)
                bundle.putString(DeeplinkExtraKey.URL.key, deepLink)
            } else {
                // Any other LITRES link gets only its authority and URL, with no action type.
                bundle.putString(DeeplinkExtraKey.AUTHORITY.key, authorityLitres)
                bundle.putString(DeeplinkExtraKey.URL.key, deepLink)
            }
            bundle.putString(DeeplinkExtraKey.FULL_DEEPLINK.key, deepLink)
            return bundle
        }
        val uri = Uri.parse(deepLink)
        // The segment parser receives the raw string, not the parsed Uri.
        val segments = segmentsParser.parse(deepLink)
        logger.d(String.format(Locale.getDefault(), "RedirectObject url %s and path segments: %s", uri, segments))
        // The from parameter is tracked before any validation, so links rejected below are still
        // counted.
        val from = uri.getQueryParameter(DeeplinkQueryParamKeyDomain.FROM.value)
        if (!from.isNullOrEmpty()) {
            Analytics.appAnalytics.trackDeeplinkFrom(from)
        }
        // A null or empty authority returns an empty Bundle without FULL_DEEPLINK, which callers
        // see as different from null.
        if (authority.isNullOrEmpty()) {
            logger.w("authority is empty")
            return Bundle()
        } else if (segments.isNotEmpty() && segments[0] == DeeplinkActionTypeDomain.SCREEN_WITH_EXTRA_QUERIES.value) {
            val title = uriQueriesParser.getScreenTitleFromQueries(uri)
            val queries = uriQueriesParser.getFilterQueries(uri)
            val bundle = Bundle()
            bundle.putString(DeeplinkExtraKey.AUTHORITY.key, authority)
            bundle.putString(DeeplinkExtraKey.ACTION_TYPE.key, DeeplinkActionTypeDomain.SCREEN_WITH_EXTRA_QUERIES.value)
            bundle.putParcelableArrayList(DeeplinkExtraKey.QUERIES.key, ArrayList(queries))
            bundle.putString(DeeplinkExtraKey.SCREEN_TITLE.key, title)
            bundle.putString(DeeplinkExtraKey.FULL_DEEPLINK.key, deepLink)
            return bundle
        } else if (authority == DeeplinkAuthorityDomain.OPEN.value) {
            val openUrlQueuesBundle = Bundle()
            openUrlQueuesBundle.putString(DeeplinkExtraKey.AUTHORITY.key, authority)
            openUrlQueuesBundle.putString(DeeplinkExtraKey.FULL_DEEPLINK.key, deepLink)
            val screenOpen = segments.getOrNull(0)
            if (screenOpen != null && screenOpen == DeeplinkScreenDomain.RELOGIN_REGISTRATION.value) {
                openUrlQueuesBundle.putString(DeeplinkExtraKey.ID.key, screenOpen)
            }
            return openUrlQueuesBundle
        } else if (authority == DeeplinkAuthorityDomain.CONTENT.value && segments.size == 1 && DeeplinkActionTypeDomain.HOMEPAGE.value == segments.firstOrNull()) {
            val bundle = Bundle()
            bundle.putString(DeeplinkExtraKey.FULL_DEEPLINK.key, deepLink)
            return bundle
        } else {
            // Every other route needs at least two segments. For example, a CONTENT link with one
            // non-homepage segment, or an AUTH link with one segment, returns null and is reported
            // to Crashlytics.
            if (segments.size <= 1) {
                logger.w("Incorrect deepLink format: not enough params")
                firebaseCrashlytics.setCustomKey("info", deepLink)
                firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                firebaseCrashlytics.recordException(IllegalArgumentException("Incorrect deepLink format: not enough params"))
                return null
            }
        }

        // AUTH is compared without case, unlike OPEN and CONTENT, which need an exact match.
        var bundle = if (authority.equals(DeeplinkAuthorityDomain.AUTH.value, ignoreCase = true)) {
            when (val parseResult = DeeplinkForAuthParser.parseAuthDeeplink(segments)) {
                is AuthDeeplinkParseData.AuthPhoneDeeplink -> {
                    Bundle().apply {
                        putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.AUTH.value)
                        putLong(DeeplinkExtraKey.PHONE_NUMBER.key, parseResult.phoneNumber)
                        putString(DeeplinkExtraKey.COUNTRY_CODE.key, parseResult.countryCode)
                        putString(DeeplinkExtraKey.ACTION_TYPE.key, DeeplinkActionTypeDomain.PHONE.value)
                    }
                }
                is AuthDeeplinkParseData.OtsWithRedirect -> {
                    // The segments bundle is merged after AUTHORITY is set, so its AUTHORITY
                    // entry, taken from the link as written, replaces the AUTH value when it has
                    // one. USER_ID and ONE_TIME_SID are written last, so they are always kept.
                    Bundle().apply {
                        putString(DeeplinkExtraKey.AUTHORITY.key, DeeplinkAuthorityDomain.AUTH.value)
                        createSegmentsBundle(
                            segments = parseResult.noAuthSegments,
                            url = deepLink,
                            authority = authority,
                            uri = uri,
                            pathSegmentsParser = segmentsParser
                        )?.let {
                            putAll(it)
                        }
                        putLong(DeeplinkExtraKey.USER_ID.key, parseResult.userId)
                        putString(DeeplinkExtraKey.ONE_TIME_SID.key, parseResult.oneTimeSid)
                    }
                }
                is AuthDeeplinkParseData.ParseError -> {
                    // An unparsable AUTH link returns null without a Crashlytics report.
                    null
                }
            }
        } else {
            createSegmentsBundle(
                segments = segments,
                url = deepLink,
                authority = authority,
                uri = uri,
                pathSegmentsParser = segmentsParser
            )
        }

        // FULL_DEEPLINK is added to whichever bundle was built, and a null result passes through
        // unchanged.
        return bundle?.apply {
            putString(DeeplinkExtraKey.FULL_DEEPLINK.key, deepLink)
        }
    }

    /**
     * Builds the generic bundle from path segments: the first segment is the action type, and the
     * second is usually the id. It returns null only when there are no segments, which can happen
     * with AUTH's remaining segments.
     */
    private fun createSegmentsBundle(
        segments: List<String>,
        url: String,
        authority: String?,
        uri: Uri,
        pathSegmentsParser: UriPathSegmentsParser,
    ): Bundle? {
        val firstSegment = segments.getOrNull(0)
        val secondSegment = segments.getOrNull(1)
        // This is the position of the first "https" in the raw link, or -1. The AD branch cuts its
        // id from there.
        val httpsIdx = url.indexOf("https")
        if (firstSegment == null)
            return null
        when {
            // With a single segment, the bundle holds only ACTION_TYPE. Segments [x] give
            // ACTION_TYPE=x with no authority or ID.
            secondSegment == null -> {
                val bundle = Bundle()
                bundle.putString(DeeplinkExtraKey.ACTION_TYPE.key, firstSegment)
                return bundle
            }
            // An AD link that embeds an https address gets that address, cut from the decoded
            // link, as its ID instead of the second segment.
            firstSegment == DeeplinkActionTypeDomain.AD.value && httpsIdx != -1 && httpsIdx < url.length -> {
                val decodedUrl = pathSegmentsParser.safeDecode(url)
                return Bundle().apply {
                    putString(DeeplinkExtraKey.AUTHORITY.key, authority)
                    putString(DeeplinkExtraKey.ACTION_TYPE.key, firstSegment)
                    putString(DeeplinkExtraKey.ID.key, decodedUrl.substring(httpsIdx))
                }
            }
            else -> {
                // General form: AUTHORITY, ACTION_TYPE set to the first segment, ID set to the
                // second segment, plus the filter queries from the Uri.
                val bundle = Bundle()
                bundle.putString(DeeplinkExtraKey.AUTHORITY.key, authority)
                bundle.putString(DeeplinkExtraKey.ACTION_TYPE.key, firstSegment)
                bundle.putString(DeeplinkExtraKey.ID.key, secondSegment)
                val queries = uriQueriesParser.getFilterQueries(uri)
                bundle.putParcelableArrayList(DeeplinkExtraKey.QUERIES.key, ArrayList(queries))

                // Segments from index 2 on are flags, compared without case. A ref segment
                // consumes the following position as its value. For segments [book, 12, ref, 45,
                // open]: index 2 stores REF=45 and jumps to index 4, where open sets OPEN because
                // the first segment is book.
                if (segments.size > 2) {
                    var segmentIndex = 2
                    while (segmentIndex < segments.size) {
                        val segment = segments[segmentIndex]
                        if (segment.equals(DeeplinkPathSegmentDomain.REF.value, true)) {
                            // the ref segment may be the last one, without a value
                            val ref = segments.getOrNull(segmentIndex + 1)
                            // A missing or non-numeric value after ref is skipped together with
                            // the ref segment, and no REF is stored.
                            if (ref != null && Utils.isNumeric(ref)) {
                                bundle.putLong(DeeplinkExtraKey.REF.key, ref.toLong())
                            }
                            segmentIndex += 2
                        } else {
                            if (firstSegment.equals(DeeplinkPathSegmentDomain.BOOK.value, true)
                                && segment.equals(DeeplinkPathSegmentDomain.OPEN.value, true)
                            ) {
                                bundle.putBoolean(DeeplinkExtraKey.OPEN.key, true)
                            }
                            segmentIndex += 1
                        }
                    }
                }
                return bundle
            }
        }
    }
    // GCOVR_EXCL_STOP
}
