/*
 * Posts a reminder that brings back a user who has not opened the app for a while, and schedules
 * the next reminder through AlarmManager. The receiver starts the nested IntentService under a
 * wake lock. The service checks the push preference, that no activity is current, that the time
 * since "lastAppOpenDate" reaches the period stored under "currentBackPushKey", and that
 * "freeBookSearchMode" is false. When all of these hold, it first advances the stored period and
 * sets the next alarm, then loads remote texts and posts notification 12. The stored period
 * follows one of two chains, 3, 9, 18 days or 6, 14, 24 days, and no alarm is set after the last
 * step of either.
 */
package ru.calvovel.android.notifications.inapp.receivers;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.crashlytics.android.Crashlytics;
import com.google.a.a.a.a.a.a_2;

import java.sql.SQLException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.network.catalit.LtRemoteConfigManager;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.LtLocaleHelper;
import ru.calvovel.android.utils.LtPreferences;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

/**
 * Receives both the scheduled alarm broadcasts from setupNextReturnPush and any other broadcast
 * sent to it, and only forwards them to the service.
 */
public class ReturnNotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent returnService = new Intent(context, ReturnPushService.class);
        startWakefulService(context, returnService);
    }

    public static class ReturnPushService extends IntentService {

        /**
         * Used as the analytics event name and as the "inAppNotification" extra in the content
         * intent.
         */
        public static final String RETURN_PUSH = "Return notification";
        /**
         * Starting values of the two period chains in setupNextTimePeriod: 6 days leads to 14 and
         * 24, 3 days leads to 9 and 18.
         */
        public static final long LONG_RETURN_PUSH_FIRST_PERIOD = TimeUnit.DAYS.toMillis(6);
        public static final long SHORT_RETURN_PUSH_FIRST_PERIOD = TimeUnit.DAYS.toMillis(3);
        /**
         * Null until setupPushLanguage succeeds; onHandleIntent checks both before they are
         * indexed.
         */
        private String[] pushBodies;
        private String[] pushTitles;

        public ReturnPushService() {
            super(ReturnPushService.class.getSimpleName());
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            if (!LtPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
                ReturnNotificationReceiver.completeWakefulIntent(intent);
                return;
            }
            // Defaults to now, so with no stored open date the elapsed time is about zero; with
            // the period default of 0 the time check still passes.
            long lastAppOpenDate = LtPreferences.getInstance().getLong("lastAppOpenDate", System.currentTimeMillis());
            // The period read here is the one in effect before setupNextReturnPush advances it
            // below.
            if (LitresApp.getInstance().getCurrentActivity() == null &&
                    (System.currentTimeMillis() - lastAppOpenDate) >= getCurrentBackPushPeriod() &&
                    !LtPreferences.getInstance().getBoolean("freeBookSearchMode", false)) {
                // Runs before the texts are parsed, so the stored period advances and the next
                // alarm is set even when parsing fails and nothing is shown.
                setupNextReturnPush();
                setupPushLanguage();
                // The wake lock is released before this return.
                if (pushBodies == null || pushTitles == null) {
                    ReturnNotificationReceiver.completeWakefulIntent(intent);
                    return;
                }
                // From Android O the builder needs a notification channel id; older versions build
                // without one.
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel ref = NotificationChannelManager.getDefaultChannel(mNotifyMgr);
                    mBuilder = new NotificationCompat.Builder(this, ref.getId());
                } else{
                    mBuilder = new NotificationCompat.Builder(this);
                }
                // Picked once and reused for the content text and BigTextStyle, because each
                // getPushBody call draws a new random entry.
                CharSequence body = getPushBody();
                mBuilder.a(R.drawable.ic_notif_headphones)
                        .a(getPushTitle())
                        .b(body)
                        .c(1)
                        .b(5)
                        .a(new NotificationCompat.BigTextStyle()
                                .a(body))
                        .c(true)
                        .a(getNotificationContentIntent());
                Notification mNotification = mBuilder.a();
                // Id 12 is unique to this push, so a later return push replaces the earlier one.
                mNotifyMgr.notify(12, mNotification);
                AnalyticsHelper.getInstance(this).trackInAppPushSend(RETURN_PUSH);
            }
            ReturnNotificationReceiver.completeWakefulIntent(intent);
        }

        private CharSequence getPushBody() {
            CharSequence body;
            String bookTitle = "";
            // The same check chose the "from_reader" array in setupPushLanguage, so only those
            // texts get the book title inserted.
            if (BookHelper.isBookOpen()) {
                body = pushBodies[new Random().nextInt(pushBodies.length)];
                try {
                    // If the lookup throws SQLException, bookTitle stays empty and the placeholder
                    // is filled with empty text.
                    bookTitle = BookHelper.getBook(BookHelper.getBookOpen()).getTitle();
                } catch (SQLException e) {
                    a_2.a(e);
                }
                // "%@" placeholders in the texts become "%s" for String.format
                body = String.format(body.toString().replace("@", "s"), bookTitle);
            } else {
                body = pushBodies[new Random().nextInt(pushBodies.length)];
            }
            return body;
        }

        private String getPushTitle() {
            return pushTitles[new Random().nextInt(pushTitles.length)];
        }


        /**
         * Message JSON maps a language to an object with "from_reader" and "common" arrays; title
         * JSON maps a language straight to an array. A missing language falls back to "en"; a
         * JSONException is logged to Crashlytics and leaves unassigned arrays null.
         */
        private void setupPushLanguage() {
            JSONObject tempJsonObj;
            String returnUserMessageJSON = LtRemoteConfigManager.getInstance().getString("android_return_user_push_message");
            String returnUserTitleJSON = LtRemoteConfigManager.getInstance().getString("android_return_user_push_title");
            try {
                JSONObject json = new JSONObject(returnUserMessageJSON);

                tempJsonObj = (JSONObject) json.opt(LtLocaleHelper.getInstance().getCurrentLanguageCode());
                if (tempJsonObj == null) tempJsonObj = (JSONObject) json.get("en");
                JSONArray returnUserMessageJsonArray= tempJsonObj.getJSONArray(BookHelper.isBookOpen() ? "from_reader" : "common");
                pushBodies = new String[returnUserMessageJsonArray.length()];
                for (int i = 0; i < returnUserMessageJsonArray.length(); i++) {
                    pushBodies[i] = (String) returnUserMessageJsonArray.get(i);
                }
                JSONObject jsonTitles = new JSONObject(returnUserTitleJSON);

                // Titles follow the resources locale while bodies follow LtLocaleHelper, so they
                // can differ in language.
                JSONArray JSONTitlesArray = (JSONArray) jsonTitles.opt(getResources().getConfiguration().locale.getLanguage());
                if (JSONTitlesArray == null) JSONTitlesArray = (JSONArray) jsonTitles.get("en");

                pushTitles = new String[JSONTitlesArray.length()];
                for (int i = 0; i < JSONTitlesArray.length(); i++) {
                    pushTitles[i] = (String) JSONTitlesArray.get(i);
                }
            } catch (JSONException e) {
                Crashlytics.logException(new Error("Local push texts error", e));
                a_2.a(e);
            }
        }

        private long getCurrentBackPushPeriod() {
            // Defaults to 0 when never written, which setupNextTimePeriod does not match, so no
            // further alarm is scheduled.
            return LtPreferences.getInstance().getLong("currentBackPushKey", 0L);
        }

        private void setupNextReturnPush() {
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intentAlarm = new Intent(this, ReturnNotificationReceiver.class);

            // Request code 0 and the same intent are used on each run, and FLAG_ONE_SHOT lets the
            // pending intent fire only once.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, intentAlarm, PendingIntent.FLAG_ONE_SHOT);

            // A period of 0 ends the chain.
            long period = setupNextTimePeriod();
            long next_time = System.currentTimeMillis() + period;
            if (period != 0) {
                // RTC_WAKEUP uses wall-clock time and wakes the device; the broadcast returns to
                // this receiver and so starts the next check.
                am.set(AlarmManager.RTC_WAKEUP, next_time, pi);
            }
        }

        private long setupNextTimePeriod() {
            // E.g. a stored 3 days writes 9 days and returns it, so the next alarm is 9 days from
            // now and that run needs 9 days since the last open.
            if (getCurrentBackPushPeriod() == SHORT_RETURN_PUSH_FIRST_PERIOD) {
                LtPreferences.getInstance().putLong("currentBackPushKey", TimeUnit.DAYS.toMillis(9));
                return TimeUnit.DAYS.toMillis(9);
            } else if (getCurrentBackPushPeriod() == TimeUnit.DAYS.toMillis(9)) {
                LtPreferences.getInstance().putLong("currentBackPushKey", TimeUnit.DAYS.toMillis(18));
                return TimeUnit.DAYS.toMillis(18);
            } else if (getCurrentBackPushPeriod() == TimeUnit.DAYS.toMillis(18)) {
                // Returns without writing, so the key stays at 18 days and later broadcasts keep
                // requiring 18 days since the last open.
                return 0;
            } else if (getCurrentBackPushPeriod() == LONG_RETURN_PUSH_FIRST_PERIOD) {
                LtPreferences.getInstance().putLong("currentBackPushKey", TimeUnit.DAYS.toMillis(14));
                return TimeUnit.DAYS.toMillis(14);
            } else if (getCurrentBackPushPeriod() == TimeUnit.DAYS.toMillis(14)) {
                LtPreferences.getInstance().putLong("currentBackPushKey", TimeUnit.DAYS.toMillis(24));
                return TimeUnit.DAYS.toMillis(24);
            }
            // Any other value, including 0 and the 24 days ending the long chain, stops scheduling
            // without changing the stored period.
            return 0;
        }

        private PendingIntent getNotificationContentIntent() {
            Intent contentIntent = new Intent(this, SplashActivity.class);
            contentIntent.putExtra("inAppNotification", RETURN_PUSH);
            // NEW_TASK is needed to start an activity from a service; CLEAR_TOP with SINGLE_TOP
            // hands the intent to an existing SplashActivity at the top of the task.
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT makes this pending intent usable only once.
            return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_ONE_SHOT);
        }
    }
}
