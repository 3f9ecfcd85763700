/*
 * Posts a localized reminder notification about free books, from a WorkManager worker, when
 * several conditions all hold: pushes are enabled, the device is not in car UI mode, no found
 * books are held, at least three days have passed since the stored last search time, and no
 * activity is current. Message and title lists come from two remote-config JSON strings keyed by
 * language code, with "en" as the fallback, and one entry of each is picked at random. Tapping the
 * notification opens SplashActivity with a redirect bundle. After posting, the worker clears
 * "freeBookSearchMode" and records an analytics event. Every return path reports success.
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

import app.common.di.helpers.AppConfigurationHelper;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.redirect.RedirectHelper;

public class FreeBooksNotificationWorker extends Worker {

    public static final String FREE_BOOK_SEARCH_NOTIFICATION_WORK_NAME = "ru.calvovel.android.search_free_books_notification";

    /**
     * Push name used three ways: in the redirect bundle, as the "inAppNotification" extra and in
     * the analytics event, so the three stay in step.
     */
    public static final String FREE_BOOKS_PUSH = "Search free books notification";

    /**
     * Three days is 3 × 86,400,000 = 259,200,000 ms, the smallest gap since the stored search time
     * that allows a notification.
     */
    public static final long FREE_SEARCH_PUSH_PERIOD = TimeUnit.DAYS.toMillis(3);

    /**
     * Both arrays are rebuilt from remote config on each qualifying run, before a random entry is
     * taken from each.
     */
    public String[] freeBookMessages;
    public String[] freeBookTitles;

    public FreeBooksNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!Utils.isCarUiMode(getApplicationContext())
                && LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            // The default is the current time, so with no stored value the elapsed time is about 0
            // ms, below the three-day period, and nothing is posted until a time has been stored.
            long lastTimeFreeBookSearch = LTPreferences.getInstance().getLong("lastTimeFreeBookSearch", System.currentTimeMillis());
            // A null result and an empty list both count as no books found.
            boolean noBookFound = AppConfigurationHelper.getFoundBooks() == null
                    || ((List) AppConfigurationHelper.getFoundBooks()).size() == 0;
            if (noBookFound
                    && (System.currentTimeMillis() - lastTimeFreeBookSearch >= FREE_SEARCH_PUSH_PERIOD)
                    && LitresApp.getInstance().getCurrentActivity() == null) {
                String freeBookMessagesStr = LTRemoteConfigManager.getInstance().getString("android_return_free_user_push_message");
                String freeBooksTitles = LTRemoteConfigManager.getInstance().getString("android_return_free_user_push_title");
                try {
                    JSONObject jsonObject = new JSONObject(freeBookMessagesStr);
                    // Messages are keyed by the LTLocaleHelper language code, while titles below
                    // use the system configuration locale, so the two lookups can use different
                    // keys.
                    JSONArray jsonArray = jsonObject.optJSONArray(LTLocaleHelper.getInstance().getCurrentLanguageCode());
                    if (jsonArray == null) {
                        // getJSONArray throws JSONException when "en" is absent too, which lands
                        // in the catch and ends the run without a notification.
                        jsonArray = jsonObject.getJSONArray("en");
                    }
                    freeBookMessages = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        freeBookMessages[i] = (String) jsonArray.get(i);
                    }

                    JSONObject jsonObject2 = new JSONObject(freeBooksTitles);
                    jsonArray = jsonObject2.optJSONArray(getApplicationContext().getResources().getConfiguration().locale.getLanguage());
                    if (jsonArray == null) {
                        jsonArray = jsonObject2.getJSONArray("en");
                    }
                    freeBookTitles = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        freeBookTitles[i] = (String) jsonArray.get(i);
                    }
                } catch (JSONException e) {
                    // After a parse failure no notification is posted in this run.
                    e.printStackTrace();
                    return Result.success();
                }

                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBuilder = new NotificationCompat.Builder(getApplicationContext(),
                            NotificationChannelManager.getDefaultChannel(notificationManager).getId());
                } else {
                    mBuilder = new NotificationCompat.Builder(getApplicationContext());
                }

                // Message and title are drawn independently, so any title can pair with any
                // message; the chosen message also fills the expanded big-text view.
                String currentMessage = freeBookMessages[new Random().nextInt(freeBookMessages.length)];
                mBuilder.setSmallIcon(R.drawable.ic_notification_sm)
                        .setContentTitle(freeBookTitles[new Random().nextInt(freeBookTitles.length)])
                        .setContentText(currentMessage)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(currentMessage));

                Intent splashIntent = new Intent(getApplicationContext(), SplashActivity.class);
                splashIntent.putExtra("redirect_message", RedirectHelper.getNotificationBundle("c",
                        getApplicationContext().getResources().getString(R.string.bonuses_collection),
                        "4",
                        FREE_BOOKS_PUSH,
                        "inAppNotification"));
                splashIntent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_PUSH");
                splashIntent.putExtra("inAppNotification", FREE_BOOKS_PUSH);

                // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for
                // the same intent and code, so the tap carries the extras built in this run.
                PendingIntent splashPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, splashIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                mBuilder.setContentIntent(splashPendingIntent);
                mBuilder.setAutoCancel(true);
                // The fixed id 11 means a newer free-books notification replaces an older one
                // still on screen.
                notificationManager.notify(11, mBuilder.build());

                LTPreferences.getInstance().putBoolean("freeBookSearchMode", false);
                Analytics.INSTANCE.getAppAnalytics().trackInAppPushSend(FREE_BOOKS_PUSH);
            }
        }
        return Result.success();
    }

}
