/*
 * Shows a one-time notification for a four-book offer when a broadcast reaches the receiver. The
 * receiver hands the work to the nested IntentService through startWakefulService, which keeps a
 * wake lock held until completeWakefulIntent is called with the same intent. The service checks
 * the push preference, the offer and the "fourBookOfferMode" flag, then loads localized bodies and
 * titles from remote config JSON into its two arrays. It picks one of each at random and posts
 * notification 10. Afterwards it clears "fourBookOfferMode", so later broadcasts show nothing
 * until that flag is true again.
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

import ru.calvovel.android.audio.R;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.network.catalit.LtAccountManager;
import ru.calvovel.android.network.catalit.LtOffersManager;
import ru.calvovel.android.network.catalit.LtRemoteConfigManager;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.LtLocaleHelper;
import ru.calvovel.android.utils.LtPreferences;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.catalit.models.CatalitUser;

/**
 * Builds nothing itself; it only starts the service, so the remote config parsing and notification
 * building run on the IntentService worker thread instead of in onReceive.
 */
public class FourBookNotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent fourBookService = new Intent(context, FourBookPushService.class);
        startWakefulService(context, fourBookService);
    }

    /**
     * Static nested so the platform can create the service without an instance of the outer
     * receiver.
     */
    public static class FourBookPushService extends IntentService {

        /**
         * Used both as the analytics event name and as the value of the "inAppNotification" extra
         * in the content intent.
         */
        public static final String FOUR_BOOK_PUSH = "Four book notification";
        /**
         * Set only by setupPushLanguage and null until it succeeds; onHandleIntent checks both
         * arrays before the random pickers index into them.
         */
        private String[] pushBodies;
        private String[] pushTitles;

        public FourBookPushService() {
            super(FourBookPushService.class.getSimpleName());
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            // With push disabled it releases the wake lock taken in onReceive and returns.
            if (!LtPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
                FourBookNotificationReceiver.completeWakefulIntent(intent);
                return;
            }
            FourBookOffer fourBookOffer = LtOffersManager.getInstance().getFourBookOffer();
            // Exactly two arts are required; an offer with no arts or any other count gets no
            // push.
            boolean isValidForOffer = fourBookOffer != null && fourBookOffer.hasArts() && fourBookOffer.getArts().size() == 2;
            // The window holds while the offer end is in the future or at most one hour past, e.g.
            // end 10:00 and now 10:30 gives 30 min <= 60 min and shows the push, while now 11:30
            // gives 90 min and skips it.
            if (isValidForOffer && LtPreferences.getInstance().getBoolean("fourBookOfferMode", false)
                    && (System.currentTimeMillis() - fourBookOffer.getValidTillMillis() <= TimeUnit.HOURS.toMillis(1))) {
                // Fills pushBodies and pushTitles. If the remote JSON fails to parse, they stay
                // null and no push is shown.
                setupPushLanguage();
                if (pushBodies == null || pushTitles == null) {
                    FourBookNotificationReceiver.completeWakefulIntent(intent);
                    return;
                }
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder;
                // From Android O a notification needs a channel id, so the builder gets the
                // default channel there; older versions use the builder without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel ref = NotificationChannelManager.getDefaultChannel(mNotifyMgr);
                    mBuilder = new NotificationCompat.Builder(this, ref.getId());
                } else {
                    mBuilder = new NotificationCompat.Builder(this);
                }
                // The body is picked once and reused for the content text and the expanded
                // BigTextStyle text, because each getPushBody call draws a new random entry.
                CharSequence body = getPushBody();
                mBuilder.a(R.drawable.ic_notif_headphones)
                        .a(getPushTitle())
                        .b(body)
                        .b(5).c(1)
                        .a(new NotificationCompat.BigTextStyle()
                                .a(body))
                        .a(getNotificationContentIntent()).c(true);
                Notification mNotification = mBuilder.a();
                // Id 10 belongs to this push only; posting again with it replaces an earlier
                // four-book notification instead of adding a second one.
                mNotifyMgr.notify(10, mNotification);

                AnalyticsHelper.getInstance(this).trackInAppPushSend(FOUR_BOOK_PUSH);
                // Cleared only after a notification was posted; the early returns above leave the
                // flag set, so a later broadcast can still try.
                LtPreferences.getInstance().putBoolean("fourBookOfferMode", false);
            }
            FourBookNotificationReceiver.completeWakefulIntent(intent);
        }

        /**
         * Both remote strings are JSON objects keyed by language code: messages map a language to
         * an object holding "with_name" and "common" arrays, titles map it straight to an array. A
         * missing language falls back to "en"; if "en" is missing too, a JSONException is caught
         * here and the array not yet assigned stays null. Messages use the LtLocaleHelper
         * language, titles the resources locale, so the two can differ.
         */
        private void setupPushLanguage() {
            JSONObject tempJsonObj;
            String fourBookMessagesJSON = LtRemoteConfigManager.getInstance().getString("android_return_four_book_message");
            String fourBookTitlesJSON = LtRemoteConfigManager.getInstance().getString("android_return_four_book_title");
            try {
                JSONObject json = new JSONObject(fourBookMessagesJSON);
                tempJsonObj = (JSONObject) json.opt(LtLocaleHelper.getInstance().getCurrentLanguageCode());
                if (tempJsonObj == null) tempJsonObj = (JSONObject) json.get("en");
                // This choice must agree with getPushBody, which prefixes the user's first name
                // only when hasUserName is true, so "with_name" texts are always shown after a
                // name.
                JSONArray fourBookMessagesJsonArray = tempJsonObj.getJSONArray(hasUserName() ? "with_name" : "common");
                pushBodies = new String[fourBookMessagesJsonArray.length()];
                for (int i = 0; i < fourBookMessagesJsonArray.length(); i++) {
                    pushBodies[i] = (String) fourBookMessagesJsonArray.get(i);
                }

                JSONObject jsonTitles = new JSONObject(fourBookTitlesJSON);
                JSONArray fourBookTitlesArray = (JSONArray) jsonTitles.opt(getResources().getConfiguration().locale.getLanguage());
                if (fourBookTitlesArray == null) fourBookTitlesArray = (JSONArray) jsonTitles.get("en");
                pushTitles = new String[fourBookTitlesArray.length()];
                for (int i = 0; i < fourBookTitlesArray.length(); i++) {
                    pushTitles[i] = (String) fourBookTitlesArray.get(i);
                }
            } catch (JSONException e) {
                a_2.a(e);
            }
        }

        private boolean hasUserName() {
            CatalitUser user = LtAccountManager.getInstance().getUser();

            // A first name of one character counts as no name, so such users get the "common"
            // texts.
            return user != null && user.getFirstName() != null && user.getFirstName().length() > 1;
        }

        private CharSequence getPushBody() {
            CharSequence body;
            // getUser is fetched again here, so the user is checked once more before getFirstName
            // is read.
            if (hasUserName() && LtAccountManager.getInstance().getUser() != null) {
                // The name is joined directly to the text with no separator, so any space or comma
                // must be part of the remote text.
                body = LtAccountManager.getInstance().getUser().getFirstName() +
                        pushBodies[new Random().nextInt(pushBodies.length)];
            } else body = pushBodies[new Random().nextInt(pushBodies.length)];
            return body;
        }

        private String getPushTitle() {
            // nextInt(length) returns 0 to length-1; an empty titles array makes it throw.
            return pushTitles[new Random().nextInt(pushTitles.length)];
        }

        private PendingIntent getNotificationContentIntent() {
            Intent contentIntent = new Intent(this, SplashActivity.class);
            contentIntent.putExtra("inAppNotification", FOUR_BOOK_PUSH);
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP with
            // SINGLE_TOP lets an existing SplashActivity at the top of the task receive the intent
            // instead of a new instance.
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT makes the pending intent usable once, so a second tap on the same
            // notification cannot start the activity again.
            return PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_ONE_SHOT);
        }
    }
}
