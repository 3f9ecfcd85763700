/*
 * Decides when to offer the rate dialog, using the remote config object "android_rate_dialog"
 * together with persisted counters. The constructor compares the remote active flag with the value
 * stored on the previous launch. Only on a change from inactive to active does it record the
 * turn-on time, set the launch count to 1 and, if force is set, mark the dialog as needed.
 * needToShowDialog requires an active config, the stored need flag (default true) and no showing
 * in this session. It also requires either enough elapsed days or enough counted launches.
 */
package ru.calvovel.android.managers;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;

import timber.log.Timber;

public class RateDialogManager {
    private static final String PARAM_TIME_TURN_ON = "ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON";
    private static final String PARAM_LAUNCH_TIMES_COUNT = "ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT";
    private static final String PARAM_NEED_TO_SHOW_DIALOG = "ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG";
    public static final RateDialogManager INSTANCE = new RateDialogManager();
    public final RateDialogConfig config;
    public boolean shownForCurrentSession;

    public RateDialogManager() {
        config = LTRemoteConfigManager.getInstance().getObject(RateDialogConfig.class, "android_rate_dialog");
        // Without a config the stored need flag becomes false. needToShowDialog is false anyway
        // here, because isEnabled checks config.
        if (config == null) {
            setNeedShowDialog(false);
        } else {
            boolean isActive = config.active;
            // The previous value is read before it is overwritten, so that the turn-on reset
            // happens once per transition and not on every launch.
            boolean oldConfigState = LTPreferences.getInstance().getBoolean("active", false);
            boolean force = config.force;

            LTPreferences.getInstance().putBoolean("active", isActive);

            if (isActive != oldConfigState) {
                if (isActive) {
                    Timber.d("feature turned on");
                    LTPreferences.getInstance().putLong(PARAM_TIME_TURN_ON, LTTimeUtils.getCurrentTime());
                    LTPreferences.getInstance().putLong(PARAM_LAUNCH_TIMES_COUNT, 1L);
                    if (force) {
                        setNeedShowDialog(true);
                    }
                }
            }
        }
        shownForCurrentSession = false;
    }

    public static RateDialogManager getInstance() {
        return INSTANCE;
    }

    public void incrementLaunchTimes() {
        if ((config != null && config.active) && LTPreferences.getInstance().getBoolean(PARAM_NEED_TO_SHOW_DIALOG, true)) {
            // Launches are counted only while the feature is active and the need flag is set.
            long launchTimeCount = LTPreferences.getInstance().getLong(PARAM_LAUNCH_TIMES_COUNT, 0L) + 1;
            LTPreferences.getInstance().putLong(PARAM_LAUNCH_TIMES_COUNT, launchTimeCount);
        }
    }

    public boolean needToShowDialog() {
        boolean isEnabled = (config != null && config.active) && LTPreferences.getInstance().getBoolean(PARAM_NEED_TO_SHOW_DIALOG, true);
        // Example: daysToShow 3 requires the time since turn-on to exceed 259200000 ms. With no
        // config, the threshold is 0.
        boolean onEnoughHasPassed = LTTimeUtils.getCurrentTime() - LTPreferences.getInstance().getLong(PARAM_TIME_TURN_ON, 0L) > TimeUnit.MILLISECONDS.convert(config != null ? config.daysToShow : 0, TimeUnit.DAYS);
        // The comparison is strict. With timesToShow 5 the count must reach 6, and since the count
        // starts at 1 on turn-on, five more counted launches are needed.
        boolean enoughLaunchTimeHasPassed = LTPreferences.getInstance().getLong(PARAM_LAUNCH_TIMES_COUNT, 0L) > (config != null ? config.timesToShow : 0);

        return isEnabled && ( onEnoughHasPassed || enoughLaunchTimeHasPassed ) && !shownForCurrentSession;
    }

    public void postponeShowDialog() {
        // Stores true, the same value the force path writes, so the dialog stays eligible on later
        // checks.
        setNeedShowDialog(true);
    }

    public void setNeedShowDialog(boolean needShowDialog) {
        LTPreferences.getInstance().putBoolean(PARAM_NEED_TO_SHOW_DIALOG, needShowDialog);
    }

    public void setShownForCurrentSession(boolean shownForCurrentSession) {
        this.shownForCurrentSession = shownForCurrentSession;
    }

    /**
     * Gson fills these fields from the remote JSON keys named in each annotation.
     */
    public class RateDialogConfig {
        @SerializedName("times_to_show")
        public int timesToShow;
        @SerializedName("days_to_show")
        public int daysToShow;
        @SerializedName("active")
        public boolean active;
        @SerializedName("force")
        public boolean force;
    }
}
