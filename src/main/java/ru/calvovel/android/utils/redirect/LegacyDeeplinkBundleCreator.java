/*
 * Turns a deeplink string into an Android Bundle of EXTRAS_* string keys that later routing reads.
 * getDeepLinkBundle picks one of two paths. Web links on the site domain are matched against known
 * path segments and query parameters. Every other link, such as a custom-scheme link, goes through
 * an ordered chain of checks on its authority and on segments from UriPathSegmentsParser, and auth
 * links are handed to DeeplinkForAuthParser. Koin supplies the non-fatal reporter and the logger,
 * and Firebase Crashlytics and analytics are called as side effects while parsing.
 */
package ru.calvovel.android.utils.redirect;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain;
import ru.calvovel.android.core.models.deeplink.DeeplinkPathSegmentDomain;
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain;
import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.redirect.legacy.DeeplinkForAuthParser;

public class LegacyDeeplinkBundleCreator {

    /**
     * Compares the host without regard to case against the domain itself or any subdomain.
     * Locale.ROOT keeps the lowercasing independent of the device locale. Requiring the leading
     * dot rejects hosts that only end with the same letters, and a null host never matches.
     */
    private static boolean isLitresHost(@Nullable String host) {
        if (host == null) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        return lowerHost.equals("calvovel.ru") || lowerHost.endsWith(".calvovel.ru");
    }

    /**
     * Returns a routing bundle in most cases. A non-web link with no authority gives an empty
     * bundle. A non-web link with fewer than two path segments, or an auth link the auth parser
     * rejects, gives null, so callers must handle all three outcomes.
     */
    @Nullable
    public static Bundle getDeepLinkBundle(@NonNull String deeplinkUrl) {
        Bundle result = new Bundle();

        Uri uri = Uri.parse(deeplinkUrl);

        // Web links on the site domain take this branch; everything else is handled in the else
        // branch below.
        if (uri.getAuthority() != null && isLitresHost(uri.getHost())) {

            // Every web link is reported as a non-fatal with its full text before parsing,
            // including links that later fall into the unknown case.
            SendNonFatalUseCase sendNonFatalUseCase = KoinJavaComponent.<SendNonFatalUseCase>inject(
                    SendNonFatalUseCase.class
            ).getValue();
            sendNonFatalUseCase.invoke(new NonFatal.DeeplinkMethodInfo(
                    deeplinkUrl,
                    NonFatal.DeeplinkMethodInfo.Source.FULL_LINK_BUNDLE
            ));

            result = new Bundle();
            Uri url = Uri.parse(deeplinkUrl);
            String authority = url.getAuthority();

            List<String> pathSegments = url.getPathSegments();
            // The first matching segment in this chain wins, so a path holding several known
            // segments is decided by the order. Each link kind reads its id from a different query
            // parameter, and the id is null when that parameter is absent.
            if (pathSegments.contains(DeeplinkPathSegmentDomain.PAGES.getValue())) {
                String actionType;
                String id;
                String ticket = url.getQueryParameter(
                        DeeplinkQueryParamKeyDomain.TICKET.getValue()
                );
                if (pathSegments.contains(DeeplinkPathSegmentDomain.LINK_BOOK.getValue())) {
                    actionType = DeeplinkActionTypeDomain.BOOK.getValue();
                    id = url.getQueryParameter(DeeplinkQueryParamKeyDomain.ART.getValue());
                } else if (pathSegments.contains(DeeplinkPathSegmentDomain.LINK_QUICKREAD.getValue())) {
                    actionType = DeeplinkActionTypeDomain.BOOK.getValue();
                    id = url.getQueryParameter(DeeplinkQueryParamKeyDomain.ART.getValue());
                    // Quick-read links map to the same book action as plain book links and differ
                    // only by this open flag.
                    result.putBoolean("ru.calvovel.android.EXTRAS_OPEN", true);
                } else if (pathSegments.contains(DeeplinkPathSegmentDomain.LINK_AUTHOR.getValue())) {
                    actionType = DeeplinkActionTypeDomain.AUTHOR.getValue();
                    id = url.getQueryParameter(DeeplinkQueryParamKeyDomain.SUBJECT.getValue());
                } else if (pathSegments.contains(DeeplinkPathSegmentDomain.LINK_COLLECTION.getValue())) {
                    actionType = DeeplinkActionTypeDomain.COLLECTION.getValue();
                    id = url.getQueryParameter(DeeplinkQueryParamKeyDomain.COLLECTION.getValue());
                } else if (pathSegments.contains(DeeplinkPathSegmentDomain.LINK_SERIES.getValue())) {
                    actionType = DeeplinkActionTypeDomain.SEQUENCE.getValue();
                    id = url.getQueryParameter(DeeplinkQueryParamKeyDomain.ID.getValue());
                } else if (pathSegments.contains(DeeplinkPathSegmentDomain.MY_SETTINGS.getValue())) {
                    // The settings link reads no id parameter; the id is the user profile screen
                    // value.
                    actionType = DeeplinkActionTypeDomain.SCREEN.getValue();
                    id = DeeplinkScreenDomain.USER_PROFILE.getValue();
                } else {
                    // unknown mail link params
                    FirebaseCrashlytics.getInstance().setCustomKey(
                            "info",
                            deeplinkUrl
                    );
                    FirebaseCrashlytics.getInstance().setCustomKey(
                            "non_fatal_priority",
                            "error"
                    );
                    FirebaseCrashlytics.getInstance().recordException(
                            new UnsupportedOperationException("Unknown mail link params")
                    );
                    // Unknown pages links are recorded to Crashlytics and fall back to a "content"
                    // authority carrying the raw link. The early return means no action type or id
                    // is set.
                    result.putString("ru.calvovel.android.EXTRAS_AUTHORITY", "content");
                    result.putString("ru.calvovel.android.EXTRAS_URL", deeplinkUrl);
                    result.putString("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK", deeplinkUrl);
                    return result;
                }
                result.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
                result.putString("ru.calvovel.android.EXTRAS_ACTION_TYPE", actionType);
                result.putString("ru.calvovel.android.EXTRAS_ID", id);
                // The tracking value is stored only when its query parameter is present.
                if (ticket != null) {
                    result.putString("ru.calvovel.android.EXTRAS_TRACKING_TICKET", ticket);
                }
            } else if (pathSegments.contains("belverex")) {
                result.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
                result.putString("ru.calvovel.android.EXTRAS_ACTION_TYPE", "belverex");
                result.putString("ru.calvovel.android.EXTRAS_URL", deeplinkUrl);
            } else {
                result.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
                result.putString("ru.calvovel.android.EXTRAS_URL", deeplinkUrl);
            }
        } else {
            String authority = uri.getAuthority();

            // Segments come from UriPathSegmentsParser over the raw string rather than from Uri,
            // and this list drives every check below.
            UriPathSegmentsParser uriPathSegmentsParser = new UriPathSegmentsParser();
            List<String> pathSegments = uriPathSegmentsParser.parse(deeplinkUrl);

            Logger logger = KoinJavaComponent.get(Logger.class);
            logger.d(String.format("RedirectObject url %s and path segments: %s", uri, pathSegments));

            // The from parameter is sent to analytics before any validation, so it is tracked even
            // for links that are later rejected.
            String from = uri.getQueryParameter("from");
            if (!TextUtils.isEmpty(from)) {
                Analytics.INSTANCE.getAppAnalytics().trackDeeplinkFrom(from);
            }

            // An empty authority returns the still-empty bundle, not null.
            if (TextUtils.isEmpty(authority)) {
                logger.w("authority is empty");
                // authority can't be empty
                return result;
            }

            // check for screen with extra queries
            if (!pathSegments.isEmpty() &&
                    pathSegments.get(0).equals(DeeplinkActionTypeDomain.SCREEN_WITH_EXTRA_QUERIES.getValue())) {
                // The title and the filter queries are both read from the URI query string; the
                // filters are stored as a parcelable list.
                String screenTitle = new UriQueriesParser(
                        LitresApp.getInstance().getResources()
                ).getScreenTitleFromQueries(uri);
                UriQueriesParser uriQueriesParser = new UriQueriesParser(
                        LitresApp.getInstance().getResources()
                );
                ArrayList queries = new ArrayList<>(uriQueriesParser.getFilterQueries(uri));
                result.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
                result.putString(
                        "ru.calvovel.android.EXTRAS_ACTION_TYPE",
                        DeeplinkActionTypeDomain.SCREEN_WITH_EXTRA_QUERIES.getValue()
                );
                result.putParcelableArrayList("ru.calvovel.android.EXTRAS_QUERIES", queries);
                result.putString("ru.calvovel.android.EXTRAS_SCREEN_TITLE", screenTitle);
                result.putString("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK", deeplinkUrl);

                return result;
            }

            // check for "open" authority
            if (authority.equals("open")) {
                // An "open" authority carries no action type; the receiver gets only the authority
                // and the full link.
                result.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
                result.putString("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK", deeplinkUrl);

                return result;
            }

            // The screen and "open" checks sit above this one because they accept links with fewer
            // than two segments. Below them, a link with zero or one segment is reported to
            // Crashlytics and yields null.
            if (pathSegments.size() <= 1) {
                logger.w("Incorrect deepLink format: not enough params");
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "info",
                        deeplinkUrl
                );
                FirebaseCrashlytics.getInstance().setCustomKey(
                        "non_fatal_priority",
                        "error"
                );
                FirebaseCrashlytics.getInstance().recordException(
                        new IllegalArgumentException(
                                "Incorrect deepLink format: not enough params"
                        )
                );
                return null;
            }

            // Every later check treats the first segment as the main action and the second as the
            // id.
            String mainActionType = pathSegments.get(0);
            String id = pathSegments.get(1);
            // A pin link is caught here when its first segment is the MAIN action value and its
            // second is "open". For example, segments [main, open, 42] give EXTRAS_OPEN true and
            // EXTRAS_USER_ID 42. A two-segment pin link gets neither extra.
            if (authority.equalsIgnoreCase("pin")
                    && mainActionType.equalsIgnoreCase(DeeplinkActionTypeDomain.MAIN.getValue())
                    && id.equalsIgnoreCase("open")
            ) {
                Bundle bundleResult = new Bundle();
                bundleResult.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
                bundleResult.putString("ru.calvovel.android.EXTRAS_ACTION_TYPE", mainActionType);
                if (pathSegments.size() >= 3) {
                    if (pathSegments.get(1).equalsIgnoreCase("open")) {
                        bundleResult.putBoolean("ru.calvovel.android.EXTRAS_OPEN", true);
                    }
                    bundleResult.putLong("ru.calvovel.android.EXTRAS_USER_ID", Long.parseLong(pathSegments.get(2)));
                }
                bundleResult.putString("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK", deeplinkUrl);

                return bundleResult;
            }

            // check for auth deeplink
            if (authority.equalsIgnoreCase("auth")) {
                // A null result from the auth parser is passed back unchanged; the full link is
                // added only to a non-null bundle.
                Bundle bundleResult = DeeplinkForAuthParser.getDeepLinkBundleFromAuthDeeplink(
                        pathSegments
                );
                if (bundleResult != null) {
                    bundleResult.putString("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK", deeplinkUrl);
                }

                return bundleResult;
            }

            // check for ad url
            int adUrlStartIndex = deeplinkUrl.indexOf("https");
            // For an ad link, the id is the decoded link cut from the position where "https" first
            // appears in the raw link, so the embedded web address travels as the id. Without
            // "https", the ad action falls through to the generic handling.
            if (mainActionType.equals(DeeplinkActionTypeDomain.AD.getValue()) &&
                    adUrlStartIndex != -1 && adUrlStartIndex < deeplinkUrl.length()) {
                String validUrl = uriPathSegmentsParser.safeDecode(deeplinkUrl);
                Bundle adBundle = new Bundle();
                adBundle.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
                adBundle.putString("ru.calvovel.android.EXTRAS_ACTION_TYPE", mainActionType);
                adBundle.putString("ru.calvovel.android.EXTRAS_ID", validUrl.substring(adUrlStartIndex));
                adBundle.putString("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK", deeplinkUrl);

                return adBundle;
            }

            String value;
            // In the generic case, the authority, main action and id come from the first two
            // segments, plus filter queries parsed from the query string.
            result.putString("ru.calvovel.android.EXTRAS_AUTHORITY", authority);
            result.putString("ru.calvovel.android.EXTRAS_ACTION_TYPE", mainActionType);
            result.putString("ru.calvovel.android.EXTRAS_ID", id);

            UriQueriesParser uriQueriesParser = new UriQueriesParser(
                    LitresApp.getInstance().getResources()
            );
            ArrayList queries = new ArrayList<>(uriQueriesParser.getFilterQueries(uri));
            result.putParcelableArrayList("ru.calvovel.android.EXTRAS_QUERIES", queries);

            // Segments after the id are walked left to right, and secondaryActionType holds the
            // previous segment. Take a non-pin link with segments [b, 123, ref, 5, pin, 77]: at
            // index 2, "ref" stores EXTRAS_REF 5 and skips to index 3. Because the previous
            // segment is then "ref", at index 4 "pin" stores EXTRAS_REF_PIN 77 and the loop stops.
            if (pathSegments.size() > 2) {
                String secondaryActionType = "";
                for (int i = 2; i < pathSegments.size(); i++) {
                    value = pathSegments.get(i);
                    value.equalsIgnoreCase("pc");
                    // Once the previous segment was ref, the walk ends here whether or not a pin
                    // follows.
                    if (secondaryActionType.equalsIgnoreCase("ref")) {
                        if (value.equalsIgnoreCase("pin")) {
                            value = pathSegments.get(++i);
                            result.putString("ru.calvovel.android.EXTRAS_REF_PIN", value);
                        }
                        break;
                    }
                    if (value.equalsIgnoreCase("ref")) {
                        String refValue = pathSegments.get(++i);
                        // A non-numeric ref value is not stored, but its segment is still
                        // consumed.
                        if (Utils.isNumeric(refValue)) {
                            result.putLong("ru.calvovel.android.EXTRAS_REF", Long.parseLong(refValue));
                        }
                    } else if (mainActionType.equalsIgnoreCase("b")) {
                        // The open and paperbook flags are read only when the main action is "b".
                        if (value.equalsIgnoreCase("open")) {
                            result.putBoolean("ru.calvovel.android.EXTRAS_OPEN", true);
                        } else if (value.equalsIgnoreCase("paperbook")) {
                            result.putBoolean("ru.calvovel.android.EXTRAS_PAPERBOOK", true);
                        } else if (authority.equalsIgnoreCase("pin")
                                && secondaryActionType.equalsIgnoreCase("open")
                                && Utils.isNumeric(value)
                        ) {
                            // A numeric segment right after "open" becomes the user id only for
                            // pin links. For example, pin with [b, 9, open, 42] sets EXTRAS_OPEN
                            // and EXTRAS_USER_ID 42.
                            result.putLong("ru.calvovel.android.EXTRAS_USER_ID", Long.parseLong(value));
                        }
                    }
                    secondaryActionType = value;
                }
            }
        }

        // Only the web branch and the generic case reach this line; each early return sets or
        // omits the full link itself.
        result.putString("ru.calvovel.android.EXTRAS_FULL_DEEP_LINK", deeplinkUrl);

        return result;
    }
}
