/*
 * Sends one analytics event at login completion, recording whether the primary button still uses
 * its default color. The context and reporter are lazily resolved once and shared by every call.
 * The event combines client id, session id, device name and OS version read from the reporter's
 * client info and auth storage, and goes out through the reporter's event sender.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import sid.sdk.auth.R;

public abstract class LoginCompletionHandler {

    /**
     * Synchronized mode makes concurrent first calls resolve each value only once.
     */
    public static final Lazy contextLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextDependencyProvider.create);
    public static final Lazy reporterLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DiContainerResolver.create);

    public static void sendLoginEvent() {
        int primaryColorInt = ContextCompat.getColor((Context) contextLazy$delegate.getValue(), R.color.color_sid_button_primary);
        int currentColorInt = ButtonColorResolver.resolveButtonColor((Context) contextLazy$delegate.getValue(), null);
        AuthAnalyticsReporter reporter = (AuthAnalyticsReporter) reporterLazy$delegate.getValue();
        // True only on an exact match, e.g. both 0xFF1A73E8; any other resolved color gives false.
        boolean isDefaultColor = primaryColorInt == currentColorInt;
        String deviceName = ((AuthClientInfo) reporter.clientInfo).getDeviceName();
        String osVersion = DeviceInfo.getOsVersion();
        String sessionId = ((AuthStorageImpl) reporter.authStorage).sessionId;
        String clientId = ((AuthClientInfo) reporter.clientInfo).clientId;
        // Sent as the text "true" or "false".
        String isDefaultColorText = String.valueOf(isDefaultColor);
        AnalyticsEvent event = new AnalyticsEvent("SID", "app", clientId, sessionId, osVersion, "android_1.8.17", deviceName, isDefaultColorText, "AUTH");
        reporter.eventSender.send(event);
    }
}
