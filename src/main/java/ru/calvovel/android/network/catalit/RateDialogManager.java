/*
 * Decides when to show a rate dialog, using a remote "android_rate_dialog" config and values kept
 * in LTPreferences. The constructor records when the feature switches on, and incrementLaunchTimes
 * counts launches while the dialog is still wanted. needToShowDialog combines the active flag, the
 * stored show flag, elapsed days or launch count, and an in-memory per-session flag.
 */
package ru.calvovel.android.network.catalit;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;

import timber.log.Timber;

public class RateDialogManager {

    private static final String PARAM_TIME_TURN_ON = "ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON";
    private static final String PARAM_LAUNCH_TIMES_COUNT = "ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT";
    private static final String PARAM_NEED_TO_SHOW_DIALOG = "ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG";
    private static final String PARAM_IS_ACTIVE = "active";
    private static final RateDialogManager sInstance = new RateDialogManager();

    private final RateDialogConfig rateDialogConfig;
    private boolean hasShownForCurrentSession;

    /**
     * Runs once, when the class initialises. A missing config clears the show flag. Otherwise only
     * a change from inactive to active since the last stored state resets the start time to now
     * and the count to 1, and force then also sets the show flag. A config that stays active keeps
     * its earlier start time and count.
     */
    private RateDialogManager() {
        rateDialogConfig = LTRemoteConfigManager.getInstance().getObject(RateDialogConfig.class, "android_rate_dialog");
        if (rateDialogConfig == null) {
            setNeedShowDialog(false);
        } else {
            boolean isActive = rateDialogConfig.active;
            boolean prevState = LTPreferences.getInstance().getBoolean(PARAM_IS_ACTIVE, false);
            boolean needShowDialog = rateDialogConfig.force;
            LTPreferences.getInstance().putBoolean(PARAM_IS_ACTIVE, isActive);

            if (isActive != prevState) {
                if (isActive) {
                    Timber.d("feature turned on");
                    LTPreferences.getInstance().putLong(PARAM_TIME_TURN_ON, LTTimeUtils.getCurrentTime());
                    LTPreferences.getInstance().putLong(PARAM_LAUNCH_TIMES_COUNT, 1);
                    if (needShowDialog)
                        setNeedShowDialog(true);
                }
            }

        }

        hasShownForCurrentSession = false;
    }

    public static RateDialogManager getInstance() {
        return sInstance;
    }

    public void setNeedShowDialog(boolean needShowDialog) {
        LTPreferences.getInstance().putBoolean(PARAM_NEED_TO_SHOW_DIALOG, needShowDialog);
    }

    public void postponeShowDialog() {
        setNeedShowDialog(true);
    }

    /**
     * The time test compares against the days converted to milliseconds, and the count test is
     * strict. For example, daysToShow 7 means more than 604,800,000 ms since turn-on, and
     * timesToShow 3 needs a count of 4.
     */
    public boolean needToShowDialog() {
        boolean isActive = isActive() && needToShow();
        boolean needShowByTime = LTTimeUtils.getCurrentTime() - getTurnOnTime() > TimeUnit.MILLISECONDS.convert(getDaysToShow(), TimeUnit.DAYS);
        boolean needShowByLaunchCount = getTimesCount() > getTimesToShow();
        return isActive && (needShowByTime || needShowByLaunchCount) && !hasShownForCurrentSession;
    }

    private boolean isActive() {
        return rateDialogConfig != null && rateDialogConfig.active;
    }

    /**
     * Defaults to true when the flag was never written.
     */
    private boolean needToShow() {
        return LTPreferences.getInstance().getBoolean(PARAM_NEED_TO_SHOW_DIALOG, true);
    }

    private long getTurnOnTime() {
        return LTPreferences.getInstance().getLong(PARAM_TIME_TURN_ON, 0);
    }

    private long getDaysToShow() {
        return rateDialogConfig != null ? rateDialogConfig.daysToShow : 0;
    }

    private long getTimesCount() {
        return LTPreferences.getInstance().getLong(PARAM_LAUNCH_TIMES_COUNT, 0);
    }

    private int getTimesToShow() {
        return rateDialogConfig != null ? rateDialogConfig.timesToShow : 0;
    }

    /**
     * Counting stops while the feature is inactive or the dialog is no longer wanted, so the count
     * stays at its last value.
     */
    public void incrementLaunchTimes() {
        if (isActive() && needToShow()) {
            long currentTimesCount = LTPreferences.getInstance().getLong(PARAM_LAUNCH_TIMES_COUNT, 0);
            currentTimesCount++;
            LTPreferences.getInstance().putLong(PARAM_LAUNCH_TIMES_COUNT, currentTimesCount);
        }
    }

    /**
     * Held in memory only, so it starts false again in each new process.
     */
    public void setShownForCurrentSession(boolean shown) {
        hasShownForCurrentSession = shown;
    }

    /**
     * Filled from the remote config keys; any missing key leaves its field false or 0.
     */
    private class RateDialogConfig {
        @SerializedName("active")
        boolean active;

        @SerializedName("force")
        boolean force;

        @SerializedName("days_to_show")
        int daysToShow;

        @SerializedName("times_to_show")
        int timesToShow;
    }
}
