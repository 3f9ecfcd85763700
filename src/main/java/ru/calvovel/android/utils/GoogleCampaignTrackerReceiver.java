/*
 * Handles install-referrer broadcasts by URL-decoding the "referrer" extra and passing the intent
 * on to the Google Analytics campaign receiver. It then looks for an ltr_deeplink parameter in the
 * decoded referrer. When RedirectHelper turns that value into a bundle, the bundle is stored as a
 * pending redirect with a Deeplink source, and a local DEEP_LINK_ARRIVED broadcast tells in-app
 * listeners that a deep link has arrived.
 */
package ru.calvovel.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.logger.Logger;

public class GoogleCampaignTrackerReceiver extends BroadcastReceiver {
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    @NonNull
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);
    @NonNull
    public final Lazy<ru.calvovel.android.utils.redirect.RedirectHelper> redirectHelper = KoinJavaComponent.inject(ru.calvovel.android.utils.redirect.RedirectHelper.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dependency setup runs before any other lazy field of this receiver is read through
        // getValue, since each of those reads resolves through Koin.
        diInitializer.getValue().initDi(getClass());
        Bundle bundle = intent.getExtras();

        String referrer = null;
        if (bundle != null) {
            referrer = bundle.getString("referrer");
        }
        if(!android.text.TextUtils.isEmpty(referrer)){
            try {
                // When decoding throws, the exception is only logged and referrer keeps the raw
                // extra value, so processing continues with the undecoded string.
                referrer = URLDecoder.decode(referrer, "UTF-8");
                logger.getValue().d("RedirectObject ref " + referrer);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                logger.getValue().d(e, "Wrong referrer encoding");
            }
            if(!android.text.TextUtils.isEmpty(referrer)) {
                // The decoded value replaces the original extra, so the campaign receiver reads
                // the decoded form.
                intent.putExtra("referrer", referrer);
                new com.google.android.gms.analytics.CampaignTrackingReceiver().onReceive(context, intent);
                String ltrDeepLink = null;
                int pos = referrer.indexOf("ltr_deeplink=");
                logger.getValue().d("RedirectObject pos " + pos);
                if (pos != -1) {
                    int endPos = referrer.indexOf("&", pos);
                    if (endPos == -1) {
                        endPos = referrer.length();
                    }
                    // Example: "utm_source=x&ltr_deeplink=abc&y=1" yields "abc"; an empty value
                    // such as "ltr_deeplink=&y=1" yields "" rather than null.
                    ltrDeepLink = referrer.substring(pos + "ltr_deeplink=".length(), endPos);
                }
                ru.calvovel.android.utils.redirect.RedirectHelper redirectHelper = this.redirectHelper.getValue();
                // A redirect is stored and broadcast only when the helper returns a bundle; an
                // empty link value from "ltr_deeplink=&..." still reaches getDeepLinkBundle.
                if (ltrDeepLink != null) {
                    Intent intentDeepLink = new Intent("ru.calvovel.android.DEEP_LINK_ARRIVED");
                    Bundle bundleDeepLinkInfo = redirectHelper.getDeepLinkBundle(ltrDeepLink);
                    if (bundleDeepLinkInfo != null) {
                        redirectHelper.setRedirectObject(bundleDeepLinkInfo, SourceInternal.Deeplink.INSTANCE);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intentDeepLink);
                    }
                }
            }
        }
    }
}
