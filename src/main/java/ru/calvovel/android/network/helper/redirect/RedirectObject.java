/*
 * Holds the parameters of one in-app navigation request. It can be built from an extras Bundle
 * keyed by DeeplinkExtraKey, from a URL whose authority contains "litres" and whose first path
 * segment is numeric, or from a DecodedUrlDomain response. Fields start at marker values (null,
 * -1, false, empty screen title) and keep them unless a source supplies a value, and the is…
 * predicates test against those markers. Fields are public and also have getters and a few
 * setters, so callers can change type, objectId, queries and screenTitle after construction;
 * removeAuthData clears the login fields.
 */
package ru.calvovel.android.network.helper.redirect;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.calvovel.android.core.models.DecodedUrlDomain;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain;
import ru.calvovel.android.core.models.deeplink.DeeplinkExtraKey;
import ru.calvovel.android.core.models.domain.FilterQuery;

public class RedirectObject {
    public String htmlData = null;
    @Nullable
    public String type = null;
    public String objectId = null;
    public String title = null;
    public String url = null;
    public String refPin = null;
    /**
     * -1 means no user was supplied; isLoginNeeded compares against it and removeAuthData restores
     * it.
     */
    public long userId = -1;
    /**
     * -1 means no referral id was supplied; isRefIdChanged compares against this value.
     */
    public long refId = -1;
    public boolean shouldOpen = false;
    public String oneTimeSid = null;
    @Nullable
    public Long phoneNumber = null;
    @Nullable
    public String countryCode = null;
    public String originalLink = null;
    @Nullable
    public List<FilterQuery> queries = null;
    @NonNull
    public String screenTitle = "";
    @NonNull
    public final SourceInternal source;

    /**
     * Copies each extra only when its key is present. A missing key leaves the field at its
     * declared default instead of overwriting it with a Bundle fallback such as null or 0.
     */
    public RedirectObject(@NonNull final Bundle extras, @NonNull SourceInternal source) {
        this.source = source;
        if (extras.containsKey(DeeplinkExtraKey.AUTHORITY.getKey())) {
            extras.getString(DeeplinkExtraKey.AUTHORITY.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.ACTION_TYPE.getKey())) {
            type = extras.getString(DeeplinkExtraKey.ACTION_TYPE.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.ID.getKey())) {
            objectId = extras.getString(DeeplinkExtraKey.ID.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.OPEN.getKey())) {
            shouldOpen = extras.getBoolean(DeeplinkExtraKey.OPEN.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.TITLE.getKey())) {
            title = extras.getString(DeeplinkExtraKey.TITLE.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.USER_ID.getKey())) {
            userId = extras.getLong(DeeplinkExtraKey.USER_ID.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.URL.getKey())) {
            url = extras.getString(DeeplinkExtraKey.URL.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.REF.getKey())) {
            refId = extras.getLong(DeeplinkExtraKey.REF.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.REF_PIN.getKey())) {
            refPin = extras.getString(DeeplinkExtraKey.REF_PIN.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.DATA.getKey())) {
            htmlData = extras.getString(DeeplinkExtraKey.DATA.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.ONE_TIME_SID.getKey())) {
            oneTimeSid = extras.getString(DeeplinkExtraKey.ONE_TIME_SID.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.QUERIES.getKey())) {
            queries = extras.getParcelableArrayList(DeeplinkExtraKey.QUERIES.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.SCREEN_TITLE.getKey())) {
            // The two-argument getString also returns "" when the key maps to null, so screenTitle
            // stays non-null.
            screenTitle = extras.getString(DeeplinkExtraKey.SCREEN_TITLE.getKey(), "");
        }
        if (extras.containsKey(DeeplinkExtraKey.FULL_DEEPLINK.getKey())) {
            originalLink = extras.getString(DeeplinkExtraKey.FULL_DEEPLINK.getKey());
        }
        if (extras.containsKey(DeeplinkExtraKey.COUNTRY_CODE.getKey())) {
            // A key stored with a null value yields "" here, so a present key never leaves
            // countryCode null.
            countryCode = extras.getString(DeeplinkExtraKey.COUNTRY_CODE.getKey(), "");
        }
        if (extras.containsKey(DeeplinkExtraKey.PHONE_NUMBER.getKey())) {
            // The value is boxed into a non-null Long. A value of another type stored under this
            // key comes back as -1 rather than null.
            phoneNumber = extras.getLong(DeeplinkExtraKey.PHONE_NUMBER.getKey(), -1);
        }
    }

    /**
     * Returns false for null before parsing. Otherwise it needs an authority containing "litres"
     * and an all-digit first path segment. For example, a path starting with /12345 on such a host
     * passes, while /books/12345 fails because "books" is not numeric.
     */
    public static boolean isLitresBookLink(String url) {
        if (url == null) {
            return false;
        }
        Uri data = Uri.parse(url);
        List<String> pathSegments = data.getPathSegments();
        return !pathSegments.isEmpty()
                && TextUtils.isDigitsOnly(pathSegments.get(0))
                && data.getAuthority() != null
                && (data.getAuthority().contains("litres"));
    }

    /**
     * Returns null for any URL that isLitresBookLink rejects. Otherwise it sets objectId to the
     * numeric first segment, type to "b", and refPin to the lfrom query parameter when present.
     * All other fields keep their defaults, and source is Unknown.
     */
    public static RedirectObject fromLitresBookUrl(String url) {
        if (!isLitresBookLink(url)) {
            return null;
        }
        Uri data = Uri.parse(url);
        List<String> pathSegments = data.getPathSegments();
        RedirectObject redirectObject = new RedirectObject();
        redirectObject.objectId = pathSegments.get(0);
        redirectObject.type = "b";
        DeeplinkAuthorityDomain.CONTENT.getValue();
        if (data.getQueryParameterNames().contains("lfrom")) {
            redirectObject.refPin = data.getQueryParameter("lfrom");
        }
        return redirectObject;
    }

    /**
     * objectId becomes the id as decimal text, and type becomes the enum constant's name in lower
     * case; a constant named ABC gives "abc". All other fields keep their defaults.
     */
    public static RedirectObject fromResponse(DecodedUrlDomain response) {
        RedirectObject redirectObject = new RedirectObject();
        DeeplinkAuthorityDomain.CONTENT.getValue();
        redirectObject.objectId = String.valueOf(response.getId());
        redirectObject.type = response.getType().name().toLowerCase();
        return redirectObject;
    }

    @NonNull
    public SourceInternal getSource() {
        return source;
    }

    /**
     * Used by the static factories; only source needs setting here because every other field has
     * an initializer.
     */
    public RedirectObject() {
        source = SourceInternal.Unknown.INSTANCE;
    }

    @Nullable
    public String getCountryCode() {
        return this.countryCode;
    }

    public String getHtmlData() {
        return htmlData;
    }

    @Nullable
    public String getObjectId() {
        return objectId;
    }

    @Nullable
    public String getOneTimeSid() {
        return oneTimeSid;
    }

    @Nullable
    public String getOriginalLink() {
        return originalLink;
    }

    @Nullable
    public Long getPhoneNumber() {
        return this.phoneNumber;
    }

    @Nullable
    public List<FilterQuery> getQueries() {
        return queries;
    }

    public long getRefId() {
        return refId;
    }

    public String getRefPin() {
        return refPin;
    }

    @NonNull
    public String getScreenTitle() {
        return screenTitle;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Stricter than isLitresUrl: it also requires a numeric first path segment and looks for
     * "litres" only in the authority.
     */
    public boolean isLitresBookUrl() {
        return isLitresBookLink(url);
    }

    public boolean isLitresUrl() {
        // Looser check: true when "litres" appears anywhere in the url string, including its path
        // or query.
        return url != null && !url.isEmpty() && url.contains("litres");
    }

    /**
     * True whenever userId differs from the -1 default, which only a USER_ID extra sets here;
     * removeAuthData turns it back to false.
     */
    public boolean isLoginNeeded() {
        return userId != -1;
    }

    /**
     * True once a ONE_TIME_SID extra supplied a value, even an empty string, until removeAuthData
     * clears it.
     */
    public boolean isOneTimeSidLogin() {
        return oneTimeSid != null;
    }

    public boolean isRefIdChanged() {
        return refId != -1;
    }

    public boolean isShouldOpen() {
        return shouldOpen;
    }

    /**
     * Resets both login markers to their defaults, so isLoginNeeded and isOneTimeSidLogin return
     * false afterwards; other fields are untouched.
     */
    public void removeAuthData() {
        userId = -1;
        oneTimeSid = null;
    }

    public void setQueries(@NonNull List<FilterQuery> queries) {
        this.queries = queries;
    }

    public void setScreenTitle(@NonNull String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmObjectId(String objectId) {
        this.objectId = objectId;
    }
}
