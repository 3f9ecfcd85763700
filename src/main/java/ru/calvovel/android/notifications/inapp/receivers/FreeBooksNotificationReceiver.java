/*
 * Posts a notification pointing users with an empty book list to a free-book collection when a
 * broadcast reaches the receiver. The receiver passes the work to the nested IntentService under a
 * wake lock, which the service releases through completeWakefulIntent before each return. The push
 * is shown only when pushes are enabled, the list from LtBookListManager is empty, at least
 * FREE_SEARCH_PUSH_PERIOD has passed since "lastTimeFreeBookSearch" and LitresApp has no current
 * activity. The service then loads localized texts from remote config, posts notification 11 and
 * clears "freeBookSearchMode", the flag ReturnPushService reads before showing its own push.
 */
package ru.calvovel.android.notifications.inapp.receivers;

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

import com.google.a.a.a.a.a.a_2;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.models.booklists.LtBookListManager;
import ru.calvovel.android.network.catalit.LtRemoteConfigManager;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.LtLocaleHelper;
import ru.calvovel.android.utils.LtPreferences;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.redirect.RedirectHelper;

/**
 * Only starts the service; all checks and notification work happen on the IntentService worker
 * thread.
 */
public class FreeBooksNotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent freeBooksService = new Intent(context, FreeBooksPushService.class);
        startWakefulService(context, freeBooksService);
    }

    public static class FreeBooksPushService extends IntentService {

        /**
         * Serves as the analytics event name and as the "inAppNotification" extra and the redirect
         * bundle argument in the content intent.
         */
        public static final String FREE_BOOKS_PUSH = "Search free books notification";
        /**
         * Passed as the target id in the redirect bundle of the content intent.
         */
        private static final String TARGET_COLLECTION_ID = "4";
        /**
         * Three days, e.g. a stored search time four days ago passes the check in onHandleIntent,
         * two days ago does not.
         */
        public static final long FREE_SEARCH_PUSH_PERIOD = TimeUnit.DAYS.toMillis(3);
        /**
         * Null until setupPushLanguage succeeds; onHandleIntent checks both arrays before they are
         * indexed.
         */
        private String[] pushBodies;
        private String[] pushTitles;

        public FreeBooksPushService() {
            super(FreeBooksPushService.class.getSimpleName());
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            // This early return calls completeWakefulIntent first, so the wake lock is released.
            if (!LtPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
                FreeBooksNotificationReceiver.completeWakefulIntent(intent);
                return;
            }
            // The default is the current time, so with no stored value the elapsed time is about
            // zero and no push is shown.
            long lastTimeFreeBookSearch = LtPreferences.getInstance().getLong("lastTimeFreeBookSearch", System.currentTimeMillis());
            // A null current activity means LitresApp tracks no activity as current at this
            // moment, so the push is skipped while one is.
            if (LtBookListManager.getInstance().getMyBookList().size() == 0
                    && (System.currentTimeMillis() - lastTimeFreeBookSearch) >= FREE_SEARCH_PUSH_PERIOD
                    && LitresApp.getInstance().getCurrentActivity() == null) {
                setupPushLanguage();
                // Null arrays mean the remote JSON could not be read, so nothing is posted.
                if (pushBodies == null || pushTitles == null) {
                    FreeBooksNotificationReceiver.completeWakefulIntent(intent);
                    return;
                }
                NotificationManager mNotifyMgr =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel ref = NotificationChannelManager.getDefaultChannel(mNotifyMgr);
                    mBuilder = new NotificationCompat.Builder(this, ref.getId());
                } else {
                    mBuilder = new NotificationCompat.Builder(this);
                }
                // Picked once and reused for the content text and BigTextStyle, because each
                // getPushBody call draws a new random entry.
                CharSequence body = getPushBody();
                mBuilder.a(R.drawable.ic_notif_headphones)
                        .a(getPushTitle())
                        .b(body)
                        .b(5)
                        .c(1)
                        .a(new NotificationCompat.BigTextStyle()
                                .a(body))
                        .a(getNotificationContentIntent()).c(true);
                Notification mNotification = mBuilder.a();
                // Id 11 is unique to this push, so posting again replaces only an earlier
                // free-books notification.
                mNotifyMgr.notify(11, mNotification);
                // Clearing this flag lets ReturnPushService show return pushes again, since it
                // skips them while the flag is true.
                LtPreferences.getInstance().putBoolean("freeBookSearchMode", false);
                AnalyticsHelper.getInstance(this).trackInAppPushSend(FREE_BOOKS_PUSH);
            }
            FreeBooksNotificationReceiver.completeWakefulIntent(intent);
        }

        /**
         * Each remote string is a JSON object mapping a language code straight to an array of
         * texts. optJSONArray treats a missing or non-array value as absent and falls back to
         * "en"; a missing "en" throws a JSONException that is caught here, leaving the unassigned
         * array null.
         */
        private void setupPushLanguage() {
            JSONArray tempJsonArray;
            String returnFreeUserMessageJSON = LtRemoteConfigManager.getInstance().getString("android_return_free_user_push_message");
            String returnFreeUserTitleJSON = LtRemoteConfigManager.getInstance().getString("android_return_free_user_push_title");
            try {
                JSONObject json = new JSONObject(returnFreeUserMessageJSON);
                tempJsonArray = json.optJSONArray(LtLocaleHelper.getInstance().getCurrentLanguageCode());
                if (tempJsonArray == null) tempJsonArray = json.getJSONArray("en");
                pushBodies = new String[tempJsonArray.length()];
                for (int i = 0; i < tempJsonArray.length(); i++) {
                    pushBodies[i] = (String) tempJsonArray.get(i);
                }
                JSONObject jsonTitles = new JSONObject(returnFreeUserTitleJSON);
                // Titles follow the resources locale while bodies follow LtLocaleHelper, so the
                // two can come from different languages.
                JSONArray JSONTitlesArray = jsonTitles.optJSONArray(getResources().getConfiguration().locale.getLanguage());
                if (JSONTitlesArray == null) JSONTitlesArray = jsonTitles.getJSONArray("en");
                pushTitles = new String[JSONTitlesArray.length()];
                for (int i = 0; i < JSONTitlesArray.length(); i++) {
                    pushTitles[i] = (String) JSONTitlesArray.get(i);
                }
            } catch (JSONException e) {
                a_2.a(e);
            }
        }

        private CharSequence getPushBody() {
            // An empty array throws here.
            return pushBodies[new Random().nextInt(pushBodies.length)];
        }

        private String getPushTitle() {
            // nextInt(length) yields an index from 0 to length-1.
            return pushTitles[new Random().nextInt(pushTitles.length)];
        }

        /**
         * Unlike the other in-app pushes, this intent carries a redirect bundle built from the
         * bonuses collection name and TARGET_COLLECTION_ID, plus the FROM_PUSH marker, and sets no
         * activity flags.
         */
        private PendingIntent getNotificationContentIntent() {
            Intent contentIntent = new Intent(this, SplashActivity.class);
            contentIntent.putExtra("redirect_message", RedirectHelper.getNotificationBundle("c",
                    getResources().getString(R.string.bonuses_collection), TARGET_COLLECTION_ID, FREE_BOOKS_PUSH, "inAppNotification"));
            contentIntent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_PUSH");
            contentIntent.putExtra("inAppNotification", FREE_BOOKS_PUSH);
            // FLAG_CANCEL_CURRENT cancels any existing pending intent with the same request code
            // and intent, so the one posted here carries the current extras.
            return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }
}
