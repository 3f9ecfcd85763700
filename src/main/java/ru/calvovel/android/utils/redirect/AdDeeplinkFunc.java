/*
 * Rx mapping step that may swap the helper's pending redirect for one built from an ad deeplink,
 * then always emits a single null so the chain continues whatever happened.
 */
package ru.calvovel.android.utils.redirect;

import android.os.Bundle;

import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain;
import ru.calvovel.android.network.helper.redirect.RedirectObject;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.functions.Func1;

public final class AdDeeplinkFunc implements Func1 {
    public final RedirectHelper helper;
    public final String uri;

    public AdDeeplinkFunc(RedirectHelper redirectHelper, String uri) {
        this.helper = redirectHelper;
        this.uri = uri;
    }

    @Override // rx.functions.Func1
    public final Object call(Object argument) {
        RedirectHelper redirectHelper = this.helper;
        if (redirectHelper.redirectObject == null) {
            return Observable.just(null);
        }
        // The swap needs both conditions: the current redirect's type matches the AD value
        // ignoring case, and the uri begins with the app's URI scheme. A null uri never matches.
        boolean equalsIgnoreCase = DeeplinkActionTypeDomain.AD.getValue().equalsIgnoreCase(redirectHelper.redirectObject.getType());
        String uriScheme = Utils.getURISchemeForApp(redirectHelper.appConfigurationProvider.getValue().getAppConfiguration());
        String link = this.uri;
        boolean startsWith = link != null && link.startsWith(uriScheme);
        if (equalsIgnoreCase && startsWith) {
            Bundle deepLinkBundle = redirectHelper.getDeepLinkBundle(link);
            if (deepLinkBundle != null) {
                // The new redirect keeps the previous redirect's source. A null bundle leaves the
                // old redirect untouched.
                redirectHelper.redirectObject = new RedirectObject(deepLinkBundle, redirectHelper.redirectObject.getSource());
            }
        }
        return Observable.just(null);
    }
}
