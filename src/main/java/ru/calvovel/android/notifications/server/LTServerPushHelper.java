/*
 * Keeps the device's Firebase push token registered with the catalit server while a user is logged
 * in and push is enabled, and unregisters it otherwise. One eagerly created instance subscribes to
 * AccountManager when it is constructed, so login and logout callbacks drive registerFirebase and
 * unregisterFirebase. checkPushTokenRegistration applies the same rule on demand. Registration
 * fetches the instance ID asynchronously and hands it to a FirebaseTokenListener built around this
 * helper. sendTokenToServer skips the network call when the same token was already sent within the
 * last 30 days.
 */
package ru.calvovel.android.notifications.server;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.TimeUnit;

import app.push.server.token.listeners.RegisterTokenListener;
import app.push.server.token.listeners.UnregisterSuccessListener;
import app.push.server.token.listeners.UnregisterErrorListener;
import app.push.server.token.listeners.FirebaseTokenListener;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public class LTServerPushHelper implements AccountManager.Delegate {
    public static final LTServerPushHelper instance = new LTServerPushHelper();

    public LTServerPushHelper() {
        // Subscribing in the constructor means the static instance receives login and logout
        // callbacks from the moment the class is initialised.
        AccountManager.getInstance().addDelegate(this);

        LitresApp.getInstance();
    }

    public static LTServerPushHelper getInstance() {
        return instance;
    }

    public void sendTokenToServer(String token) {
        // The token reaches analytics even when no user is logged in; only the server registration
        // below needs a user.
        Analytics.INSTANCE.getAppAnalytics().updateTokenForAppsflyer(token);
        if (AccountManager.getInstance().getUser() == null) {
            Timber.d("user is null. Doesn't sent token");
            return;
        }
        String lastSentToken = LTPreferences.getInstance().getString(
                "LTServerPushHelper.TOKEN_SENT_TO_SERVER", null);
        long lastSentTokenTime = LTPreferences.getInstance().getLong(
                "LTServerPushHelper.LAST_TOKEN_SENT", 0L);
        // The token is resent when it differs from the stored one or when 30 days have passed
        // since the last send. With nothing stored, the saved token is null and the saved time is
        // 0, so both tests pass and the token is sent.
        if (!TextUtils.equals(token, lastSentToken)
                || System.currentTimeMillis() - lastSentTokenTime >= TimeUnit.DAYS.toMillis(30)) {
            // Colons become dashes before sending, so "aa:bb" is sent as "aa-bb".
            String cleanMacAddress = Utils.getMacAdress().replace(":", "-");
            LTCatalitClient.getInstance().registerPushToken(true, token, cleanMacAddress, "ru",
                    new RegisterTokenListener(token), null);
        } else {
            Timber.d("token has already been sent to litres server");
        }
    }

    public void checkPushTokenRegistration() {
        if (LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            if (AccountManager.getInstance().isAuthorized()) {
                Timber.d("autorized, start check FCM token");
                registerFirebase();
            }
        } else {
            // With pushes disabled, unregistering is attempted whether or not the user is
            // authorized.
            unregisterFirebase();
        }
    }

    public void registerFirebase() {
        Timber.d("try register FCM");
        // Without Google Play services nothing is requested, and no token callback follows.
        if (GooglePlayServicesUtilsKt.isGooglePlayServicesAvailable(LitresApp.getInstance())) {
            Timber.d("start get FCM token");
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new FirebaseTokenListener(this));
        }
    }

    public void unregisterFirebase() {
        if (GooglePlayServicesUtilsKt.isGooglePlayServicesAvailable(LitresApp.getInstance())) {
            String lastSentToken = LTPreferences.getInstance().getString(
                    "LTServerPushHelper.TOKEN_SENT_TO_SERVER", null);

            // A null or empty stored token means no token is known to the server, so no unregister
            // call is made.
            if (!TextUtils.isEmpty(lastSentToken)) {
                Timber.d("start unregister FCM token");
                String cleanMacAddress = Utils.getMacAdress().replace(":", "-");
                // This is the same registration call as in sendTokenToServer, made with the flag
                // false and the last sent token instead of a fresh one.
                LTCatalitClient.getInstance().registerPushToken(false, lastSentToken,
                        cleanMacAddress, "ru", UnregisterSuccessListener.INSTANCE,
                        UnregisterErrorListener.INSTANCE);
            } else {
                Timber.d("FCM already unregistered");
            }
        }
    }

    @Override
    public void userDidLogin() {
        // Login registers only when pushes are enabled, while logout below unregisters regardless
        // of that setting.
        if (LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            registerFirebase();
        }
    }

    @Override
    public void userDidLogout() {
        unregisterFirebase();
    }

    @Override
    public void didFailToLogin(String s, String s1, int i, String s2) {

    }
}
