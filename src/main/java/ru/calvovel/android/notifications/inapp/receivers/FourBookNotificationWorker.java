/*
 * Runs as a WorkManager job that may post one reminder notification about the four book offer and
 * then turns the offer mode off. It proceeds only outside car UI mode, with pushes enabled, when
 * the offer has exactly two arts and the offer-mode preference is set. Localized titles and
 * message variants come from two remote config JSON strings, are parsed into the two array fields,
 * and one of each is picked at random. Tapping the notification opens SplashActivity with an extra
 * that names this push, and the send is reported to analytics.
 */
package ru.calvovel.android.notifications.inapp.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.commons.notification.NotificationType;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.Utils;

/**
 * Shows a reminder notification about the four book offer.
 */

public class FourBookNotificationWorker extends Worker {
    /**
     * Name under which this work can be scheduled or looked up.
     */
    public static final String FOUR_BOOK_NOTIFICATION_WORK_NAME = "ru.calvovel.android.four_book_notification";
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);
    public final Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    /**
     * Sent both as the intent extra and as the analytics label, so both sides see the same value.
     */
    public static final String FOUR_BOOK_PUSH = "Four book notification";
    /**
     * Filled by doWork from remote config on each run; they hold data only after parsing succeeds.
     */
    public String[] fourBookMessages;
    public String[] fourBookTitles;

    public FourBookNotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        // Sets up dependency injection before doWork can use the injected values.
        diInitializer.getValue().initDi(getClass());
    }

    @NonNull
    @Override
    public Result doWork() {
        // Push preference defaults to true, so with no stored value the check passes.
        if (! Utils.isCarUiMode(getApplicationContext())
                && LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            FourBookOffer fourBookOffer = LTOffersManager.INSTANCE.getFourBookOffer();
            if (fourBookOffer != null && fourBookOffer.hasArts() && fourBookOffer.getArts().size() == 2) {
                // The difference is negative while the offer is still valid, so this passes both
                // before expiry and for up to one hour after it; for example, one that expired 30
                // minutes ago gives 1,800,000 ms, which is under 3,600,000.
                if (LTPreferences.getInstance().getBoolean("fourBookOfferMode", false) && System.currentTimeMillis() - fourBookOffer.getValidTillMillis() <= TimeUnit.HOURS.toMillis(1)) {

                    String messages = remoteConfig.getValue().getString("android_return_four_book_message");
                    String titles = remoteConfig.getValue().getString("android_return_four_book_title");
                    try {
                        JSONObject jsonMessages = new JSONObject(messages);
                        // Messages are keyed by the helper's language code and fall back to "en";
                        // titles below use the configuration locale instead.
                        JSONObject messagesObjects = (JSONObject) jsonMessages.opt(LTLocaleHelper.getInstance().getCurrentLanguageCode());
                        if (messagesObjects == null) {
                            messagesObjects = (JSONObject) jsonMessages.get("en");
                        }

                        // True when the user has a first name longer than one character; it
                        // selects the "with_name" message list, whose entries are then prefixed
                        // with that name.
                        boolean isUserNew = false;
                        User user = AccountManager.getInstance().getUser();
                        if(user != null && user.getFirstName() != null && user.getFirstName().length() > 1) {
                            isUserNew = true;
                        }
                        JSONArray jsonArrayMessages = messagesObjects.getJSONArray(isUserNew ? "with_name" : "common");
                        fourBookMessages = new String[jsonArrayMessages.length()];
                        for (int i = 0; i < jsonArrayMessages.length(); i++) {
                            fourBookMessages[i] = (String) jsonArrayMessages.get(i);
                        }
                        JSONObject jsonTitles = new JSONObject(titles);
                        // Titles are a plain array per language, unlike messages, which are an
                        // object holding two named arrays.
                        JSONArray jsonArrayTitles = (JSONArray) jsonTitles.opt(getApplicationContext().getResources().getConfiguration().locale.getLanguage());
                        if (jsonArrayTitles == null) {
                            jsonArrayTitles = (JSONArray) jsonTitles.get("en");
                        }
                        fourBookTitles = new String[jsonArrayTitles.length()];
                        for (int i = 0; i < jsonArrayTitles.length(); i++) {
                            fourBookTitles[i] = (String) jsonArrayTitles.get(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return Result.success();
                    }
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder notificationBuilder;
                    // From Android 8.0 a channel id is required, so the default channel is used
                    // there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Android версии 8.0 и выше
                        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannelManager.getDefaultChannel(notificationManager).getId());
                    } else {
                        // Android версии ниже 8.0
                        notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
                    }

                    String notificationText;
                    User user = AccountManager.getInstance().getUser();
                    if(user != null && user.getFirstName() != null && user.getFirstName().length() > 1 && AccountManager.getInstance().getUser() != null) {
                        // The name is joined directly to the message with no separator, so the
                        // message text must supply any spacing or punctuation.
                        notificationText = AccountManager.getInstance().getUser().getFirstName() + fourBookMessages[new Random().nextInt(fourBookMessages.length)];
                    } else {
                        notificationText = fourBookMessages[new Random().nextInt(fourBookMessages.length)];
                    }

                    // Each random pick needs a non-empty array, since Random.nextInt requires a
                    // positive bound.
                    notificationBuilder
                            .setSmallIcon(R.drawable.ic_notification_sm)
                            .setContentTitle(fourBookTitles[new Random().nextInt(fourBookTitles.length)])
                            .setContentText(notificationText)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(notificationText));

                    Intent intent2 = new Intent(getApplicationContext(), SplashActivity.class);

                    intent2.putExtra("inAppNotification", FOUR_BOOK_PUSH);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // FLAG_ONE_SHOT lets the pending intent fire once; request code 0 means a
                    // later notification reuses the same intent slot.
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE))
                            .setAutoCancel(true);

                    // A fixed notification id means a newer reminder replaces one still showing
                    // instead of stacking.
                    notificationManager.notify(NotificationType.FOUR_BOOK_PUSH.getNotificationId(), notificationBuilder.build());
                    Analytics.INSTANCE.getAppAnalytics().trackInAppPushSend(FOUR_BOOK_PUSH);
                    // Clearing the mode stops later runs from notifying again until the preference
                    // is set back to true.
                    LTPreferences.getInstance().putBoolean("fourBookOfferMode", false);
                }
            }
        }
        // Returns success in every path, including when nothing was shown, so the work is never
        // retried.
        return Result.success();
    }
}
