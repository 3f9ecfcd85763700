/*
 * Schedules delayed reminder notifications through WorkManager when the app closes and when a
 * fourth-book offer applies. trackAppClose records session length and close time in LTPreferences,
 * then enqueues a unique return-push job whose delay depends on the app configuration and on that
 * session length. The stored currentBackPushKey is the period ReturnNotificationWorker later
 * compares against and advances. trackFourBookOffer enqueues a single reminder one hour before the
 * offer ends, guarded by a stored flag. Both use ExistingWorkPolicy.REPLACE, so each call cancels
 * a pending job of the same name and restarts its delay.
 */
package ru.calvovel.android.notifications.inapp;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.notifications.inapp.receivers.FourthBookNotificationWorker;
import ru.calvovel.android.notifications.inapp.receivers.ReturnNotificationWorker;
import ru.calvovel.android.pushes.local.PushTimeUtilsKt;
import ru.calvovel.android.pushes.local.ReturnReadFreeNotificationWorker;
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain;

public class InAppNotificationManager {

    public static final String OPEN_READER = "inAppNotification";

    /**
     * presentTime is the session start in epoch milliseconds; the session length is now minus it,
     * and the current time is stored under lastAppOpenDate, which the return worker subtracts from
     * its own run time.
     */
    public static void trackAppClose(final long presentTime, final Context context, final AppConfiguration appConfiguration, final boolean isTestMode) {
        final LTPreferences preferences = LTPreferences.getInstance();
        final long appUsageTime = System.currentTimeMillis() - presentTime;
        preferences.putLong("lastUsageTime", appUsageTime);
        preferences.putLong("lastAppOpenDate", System.currentTimeMillis());

        // Read-free configuration always uses the 3-day period for both the stored key and the
        // delay, whatever the session length.
        if (appConfiguration.isReadFree()) {
            preferences.putLong("currentBackPushKey", ReturnNotificationWorker.SHORT_RETURN_PUSH_FIRST_PERIOD);
            long delay  = TimeUnit.DAYS.toMillis(3);
            // Only in test mode with the short-period preference on is the delay passed through
            // getConvertedReturnPushTime.
            if (isTestMode && preferences.getBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", false)) {
                delay = PushTimeUtilsKt.getConvertedReturnPushTime(delay);
            }
            OneTimeWorkRequest pushWorkRequset = new OneTimeWorkRequest.Builder(ReturnReadFreeNotificationWorker.class)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints.NONE)
                    .addTag("PushConstants.ReturnWorkerTag")
                    .build();
            WorkManager workManager = WorkManager.getInstance(context);
            // Uses its own unique work name, so it does not replace the job enqueued by the other
            // branch.
            workManager.beginUniqueWork(
                    "ru.calvovel.android.return_notification_read_free_work",
                    ExistingWorkPolicy.REPLACE,
                    pushWorkRequset)
                    .enqueue();
        } else {

            long delay;
            // Reads back the session length stored just above: a session over one minute gets 6
            // days, otherwise 3. Example: a 90-second session gives 90000 > 60000, so the delay is
            // 6 days.
            if (LTPreferences.getInstance().getLong("lastUsageTime", 0) > TimeUnit.MINUTES.toMillis(1)) {
                delay = ReturnNotificationWorker.LONG_RETURN_PUSH_FIRST_PERIOD;
            } else {
                delay = ReturnNotificationWorker.SHORT_RETURN_PUSH_FIRST_PERIOD;
            }

            if (isTestMode && LTPreferences.getInstance().getBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", false)) {
                delay = PushTimeUtilsKt.getConvertedReturnPushTime(delay);
            }

            // The key holds the delay actually used, after any test shortening.
            preferences.putLong("currentBackPushKey", delay);

            OneTimeWorkRequest returnPushWorkRequest = new OneTimeWorkRequest.Builder(ReturnNotificationWorker.class)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints.NONE)
                    .addTag("PushConstants.ReturnWorkerTag")
                    .build();
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.beginUniqueWork(
                    ReturnNotificationWorker.RETURN_PUSH_WORK_NAME,
                    ExistingWorkPolicy.REPLACE, returnPushWorkRequest)
                    .enqueue();
        }
    }

    /**
     * Does nothing when no arts are bought; schedules only when exactly two are bought and the
     * fourBookOfferMode flag is not yet set.
     */
    public static void trackFourBookOffer(FourthBookOfferDomain trialOfferDomain, final Context context, final boolean isTestMode) {

        if (trialOfferDomain.getBoughtArts().isEmpty()) {
            return;
        }
        final LTPreferences preferences = LTPreferences.getInstance();

        if (trialOfferDomain.getBoughtArts().size() == 2
                && !preferences.getBoolean("fourBookOfferMode", false)) {
            // The flag is stored before enqueuing, so later calls with two bought arts do not
            // reschedule.
            preferences.putBoolean("fourBookOfferMode", true);

            // Fires one hour before expiry: an offer valid for 5 more hours gives 5h - 1h = 4h;
            // the result is zero or negative if the offer ends within the hour.
            long delay  = trialOfferDomain.getValidTillMillis() -
                    TimeUnit.HOURS.toMillis(1) -
                    LTTimeUtils.getCurrentTime();
            if (isTestMode && preferences.getBoolean("ru.calvovel.android.PREF_SHORT_PERIOD_RETURNING_PUSH", false)) {
                // Test mode replaces the computed delay with a fixed 3 minutes.
                delay = TimeUnit.MINUTES.toMillis(3);
            }
            // No tag is added here, unlike the return-push requests.
            OneTimeWorkRequest pushWorkRequset = new OneTimeWorkRequest.Builder(FourthBookNotificationWorker.class)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints.NONE)
                    .build();
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.beginUniqueWork(
                    "ru.calvovel.android.four_book_notification",
                    ExistingWorkPolicy.REPLACE,
                    pushWorkRequset)
                    .enqueue();
        }
    }
}
