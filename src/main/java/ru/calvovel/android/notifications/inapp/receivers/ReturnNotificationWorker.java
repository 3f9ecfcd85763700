/*
 * Background job that posts a come-back notification when the user has stayed away long enough,
 * and steps a multi-stage reminder schedule. doWork returns early in car UI mode, with pushes
 * disabled, while any activity is current, in free-book search mode, or before the stored period
 * currentBackPushKey has passed since the last recorded close. Otherwise it advances
 * currentBackPushKey, arms an AlarmManager alarm for the next step, builds title and message lists
 * from Remote Config JSON keyed by language, and posts one randomly picked title and message.
 * InAppNotificationManager seeds the key and the close time when the app closes.
 */
package ru.calvovel.android.notifications.inapp.receivers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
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

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.currency.IsDefaultInterfaceLanguageUseCase;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.notifications.inapp.InAppNotificationManager;
import ru.calvovel.android.push.common.NotificationType;
import ru.calvovel.android.pushes.local.PushTimeUtilsKt;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.Utils;

/**
 * Each return in doWork reports success, including the paths that post nothing.
 */
public class ReturnNotificationWorker extends Worker {

    /**
     * Used both as the intent extra value for the splash screen and as the analytics event name.
     */
    public static final String RETURN_PUSH = "Return notification";
    public static final String RETURN_PUSH_WORK_NAME = "ru.calvovel.android.return_notification_work";
    /**
     * Two chains of periods: short 3 → 9 → 18 days and long 6 → 14 → 24 days; doWork moves the
     * stored key one step along its chain on each qualifying run.
     */
    public static final long LONG_RETURN_PUSH_FIRST_PERIOD = TimeUnit.DAYS.toMillis(6);
    public static final long SHORT_RETURN_PUSH_FIRST_PERIOD = TimeUnit.DAYS.toMillis(3);
    public static final long NINE_DAY_RETURN_PUSH_PERIOD = TimeUnit.DAYS.toMillis(9);
    public static final long EIGHTEEN_DAY_RETURN_PUSH_PERIOD = TimeUnit.DAYS.toMillis(18);
    public static final long FOURTEEN_DAY_RETURN_PUSH_PERIOD = TimeUnit.DAYS.toMillis(14);
    public static final long TWENTY_FOUR_DAY_RETURN_PUSH_PERIOD = TimeUnit.DAYS.toMillis(24);

    /**
     * Filled in doWork from Remote Config; they remain null if parsing fails before assignment,
     * which stops the notification.
     */
    public String[] mReturnPushMessages;
    public String[] mReturnPushTitles;

    /**
     * Koin lazies; each dependency is resolved on its first getValue call.
     */
    public final Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<BookRepository> bookRepository = KoinJavaComponent.inject(BookRepository.class);
    public final Lazy<IsDefaultInterfaceLanguageUseCase> isDefaultLanguageUseCase = KoinJavaComponent.inject(IsDefaultInterfaceLanguageUseCase.class);

    public ReturnNotificationWorker(@NonNull Context context,
                                    @NonNull WorkerParameters params) {
        super(context, params);

        // Runs the DI initialiser for this class at construction, before doWork reads any injected
        // value.
        diInitializer.getValue().initDi(getClass());
    }

    /**
     * Returns 0 when no key is stored, and since elapsed time is rarely negative, the away-time
     * check then passes.
     */
    public static long getCurrentBackPushKey() {
        return LTPreferences.getInstance().getLong("currentBackPushKey", 0);
    }

    @NonNull
    @Override
    public Result doWork() {

        // These exits leave the key and any alarm unchanged.
        if (Utils.isCarUiMode(getApplicationContext()) || !LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {
            return Result.success();
        }
        // Defaults to now, so with no recorded close the elapsed time is about 0 and only a key of
        // 0 lets the run continue.
        long lastAppOpenDate = LTPreferences.getInstance().getLong("lastAppOpenDate",
                System.currentTimeMillis());
        long currentTime = System.currentTimeMillis();
        long timeSinceLastAppOpen = currentTime - lastAppOpenDate;

        // Example: key 3 days and the app closed 2 days ago gives 2 < 3, so nothing happens on
        // this run.
        if (LitresApp.getInstance().getCurrentActivity() == null && timeSinceLastAppOpen >= getCurrentBackPushKey() &&
                !LTPreferences.getInstance().getBoolean("freeBookSearchMode", false)) {
            AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

            // The same intent and request code 0 are used on each run, so AlarmManager replaces an
            // earlier alarm with a matching PendingIntent.
            Intent intent = new Intent(getApplicationContext(), ReturnNotificationWorker.class);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            long currentTimeMillis = System.currentTimeMillis();
            // Advances the stored period to the next step of the return push schedule
            long nextTriggerTime = ReturnNotificationWorker.SHORT_RETURN_PUSH_FIRST_PERIOD;
            // Trace: key 3d → next 9d, key 9d; key 9d → next 18d, key 18d; key 6d → next 14d, key
            // 14d; key 14d → next 24d, key 24d.
            if (getCurrentBackPushKey() == ReturnNotificationWorker.SHORT_RETURN_PUSH_FIRST_PERIOD) {
                nextTriggerTime = ReturnNotificationWorker.NINE_DAY_RETURN_PUSH_PERIOD;
                LTPreferences.getInstance().putLong("currentBackPushKey", ReturnNotificationWorker.NINE_DAY_RETURN_PUSH_PERIOD);
            } else if (getCurrentBackPushKey() == ReturnNotificationWorker.NINE_DAY_RETURN_PUSH_PERIOD) {
                nextTriggerTime = ReturnNotificationWorker.EIGHTEEN_DAY_RETURN_PUSH_PERIOD;
                LTPreferences.getInstance().putLong("currentBackPushKey", ReturnNotificationWorker.EIGHTEEN_DAY_RETURN_PUSH_PERIOD);
            } else if (getCurrentBackPushKey() != ReturnNotificationWorker.EIGHTEEN_DAY_RETURN_PUSH_PERIOD) {
                nextTriggerTime = ReturnNotificationWorker.LONG_RETURN_PUSH_FIRST_PERIOD;
                if (getCurrentBackPushKey() == ReturnNotificationWorker.LONG_RETURN_PUSH_FIRST_PERIOD) {
                    nextTriggerTime = ReturnNotificationWorker.FOURTEEN_DAY_RETURN_PUSH_PERIOD;
                    LTPreferences.getInstance().putLong("currentBackPushKey", ReturnNotificationWorker.FOURTEEN_DAY_RETURN_PUSH_PERIOD);
                } else if (getCurrentBackPushKey() == ReturnNotificationWorker.FOURTEEN_DAY_RETURN_PUSH_PERIOD) {
                    nextTriggerTime = ReturnNotificationWorker.TWENTY_FOUR_DAY_RETURN_PUSH_PERIOD;
                    LTPreferences.getInstance().putLong("currentBackPushKey", ReturnNotificationWorker.TWENTY_FOUR_DAY_RETURN_PUSH_PERIOD);
                }
            }

            // An absolute wall-clock time for RTC_WAKEUP, not a duration.
            long delay = currentTimeMillis + nextTriggerTime;

            // Only debuggable builds with the short-period preference on pass the trigger time
            // through getConvertedReturnPushTime.
            if (appConfigurationProvider.getValue().buildType().isDebuggable()) {
                if (LTPreferences.getInstance().getBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", false)) {
                    delay = PushTimeUtilsKt.getConvertedReturnPushTime(delay);
                }
            }
            // The alarm is skipped only when the computed time equals the current clock reading.
            if (delay != System.currentTimeMillis()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, delay, pendingIntent);
            }

            // Messages are a JSON object keyed by language code, each holding "from_reader" and
            // "common" string arrays; titles are an object keyed by language holding one string
            // array.
            String jsonPushMessages = remoteConfig.getValue().getString("android_return_user_push_message");
            String jsonPushTitles = remoteConfig.getValue().getString("android_return_user_push_title");
            try {
                JSONObject jsonObject = new JSONObject(jsonPushMessages);
                // opt yields null for a missing language, which falls back to "en"; get throws
                // JSONException if "en" is also missing, caught below.
                JSONObject languagesObject = (JSONObject) jsonObject.opt(LTLocaleHelper.getInstance().getCurrentLanguageCode());
                JSONObject languageObject;
                if (languagesObject == null) {
                    languageObject = (JSONObject) jsonObject.get("en");
                } else {
                    languageObject = languagesObject;
                }
                // The "from_reader" list is used while a book is open, "common" otherwise.
                JSONArray tailorArray = languageObject.getJSONArray(BookHelper.isBookOpen() ? "from_reader" : "common");
                mReturnPushMessages = new String[tailorArray.length()];
                for (int j = 0; j < tailorArray.length(); j++) {
                    mReturnPushMessages[j] = (String) tailorArray.get(j);
                }
                JSONObject languageObj = new JSONObject(jsonPushTitles);
                // Titles are keyed by the resources' locale language, while messages use
                // LTLocaleHelper's language code, so the two can resolve to different languages.
                JSONArray jsonArr = (JSONArray) languageObj.opt(getApplicationContext().getResources().getConfiguration().locale.getLanguage());
                if (jsonArr == null) {
                    jsonArr = (JSONArray) languageObj.get("en");
                }

                mReturnPushTitles = new String[jsonArr.length()];
                for (int j = 0; j < jsonArr.length(); j++) {
                    mReturnPushTitles[j] = (String) jsonArr.get(j);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // When the use case reports true, no notification is posted, though the schedule has
            // already moved on.
            if (isDefaultLanguageUseCase.getValue().invoke()) {
                return Result.success();
            }
            if (mReturnPushTitles == null || mReturnPushMessages == null) return Result.success();

            NotificationCompat.Builder nb;
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later the builder is bound to the default channel, created here if
            // absent.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channelDefault = NotificationChannelManager.getDefaultChannel(notificationManager);
                nb = new NotificationCompat.Builder(getApplicationContext(), channelDefault.getId());
            } else {
                nb = new NotificationCompat.Builder(getApplicationContext());
            }


            String text;
            // The message is a format template: "@" is replaced with "s", so "%@" becomes "%s" and
            // receives the book title. Example: "Continue %@" with title T becomes "Continue T"; a
            // book missing from the database gives an empty title.
            if (BookHelper.isBookOpen()) {
                final Book book = bookRepository.getValue().getArtByIdWithoutSuspendFromDb(BookHelper.getBookOpen());
                String title = book != null ? book.getTitle() : "";
                String textWithTitle = mReturnPushMessages[new Random().nextInt(mReturnPushMessages.length)];
                text = String.format(textWithTitle.replace("@", "s"),
                        title);
            } else {
                text = mReturnPushMessages[new Random().nextInt(mReturnPushMessages.length)];
            }

            // Priority and defaults are applied by the builder, which matters mainly on systems
            // without channels; the big text style shows the full message when expanded.
            NotificationCompat.Builder notification =
                    nb.setSmallIcon(R.drawable.ic_notification_sm)
                            .setContentTitle(mReturnPushTitles[new Random().nextInt(mReturnPushTitles.length)])
                            .setContentText(text)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(text))
                            .setAutoCancel(true);
            // Tapping opens SplashActivity with the return-push extra, reusing an existing task
            // top where the flags allow.
            Intent startIntent = new Intent(getApplicationContext(), SplashActivity.class);
            startIntent.putExtra(InAppNotificationManager.OPEN_READER, RETURN_PUSH);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            PendingIntent intentContact = PendingIntent.getActivity(getApplicationContext(), 0,
                    startIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            notification.setContentIntent(intentContact);

            // A fixed notification id means a new return push replaces the previous one still
            // shown.
            notificationManager.notify(NotificationType.RETURN_PUSH.getNotificationId(), nb.build());
            // Reported only after the notification is posted.
            Analytics.INSTANCE.getAppAnalytics().trackInAppPushSend(RETURN_PUSH);
        }

        return Result.success();
    }

}
