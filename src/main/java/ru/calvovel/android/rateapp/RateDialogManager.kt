/*
 * Keeps rate-dialog state in preferences: a show flag, a launch counter and the time the feature
 * was turned on. initRateDialog reads the remote config, and when its active flag goes from off to
 * on it resets the counter to 1 and stores the time. incrementLaunchTimes counts launches only
 * while the show flag is set.
 */
package ru.calvovel.android.rateapp

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RateDialogConfig

class RateDialogManager(
    private val remoteConfig: RemoteConfig,
    private val logger: Logger,
    private val preferences: BaseLTPreferences
) {

    fun incrementLaunchTimes() {
        // The default of true means launches are counted before any show flag has been written.
        val needShowDialog = preferences.getBoolean(PARAM_NEED_TO_SHOW_DIALOG, true)
        if (!needShowDialog) {
            return
        }
        val launchTimes = preferences.getLong(PARAM_LAUNCH_TIMES_COUNT, 0)
        preferences.putLong(PARAM_LAUNCH_TIMES_COUNT, launchTimes + 1)
    }

    fun initRateDialog() {
        // A null config clears the show flag, which also stops incrementLaunchTimes from counting.
        val config = remoteConfig.getObject(RateDialogConfig::class.java, "android_rate_dialog") ?: run {
            setNeedShowDialog(false)
            return
        }
        val actualActiveFlag = config.active
        // The stored flag defaults to false, so on first run an active config counts as just
        // turned on.
        val localActiveFlag = preferences.getBoolean("active", false)
        val forceFlag = config.force
        // The new value is stored while the comparison uses the old one, so the turn-on branch
        // fires once per off-to-on change and not on every launch.
        preferences.putBoolean("active", actualActiveFlag)
        if (actualActiveFlag != localActiveFlag && actualActiveFlag) {
            // feature just turned on
            logger.d("feature turned on")
            preferences.putLong(PARAM_TIME_TURN_ON, LTTimeUtils.getCurrentTime())
            preferences.putLong(PARAM_LAUNCH_TIMES_COUNT, 1)
            // Without force, the show flag keeps its stored value; turning the feature off does
            // not clear it here.
            if (forceFlag) {
                setNeedShowDialog(true)
            }
        }
    }

    /**
     * Only sets the show flag back on; the launch counter is left as it is.
     */
    fun postponeShowDialog() {
        setNeedShowDialog(true)
    }

    fun setNeedShowDialog(needShowDialog: Boolean) {
        preferences.putBoolean(PARAM_NEED_TO_SHOW_DIALOG, needShowDialog)
    }

    companion object {
        private const val PARAM_NEED_TO_SHOW_DIALOG =
            "ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG"
        private const val PARAM_TIME_TURN_ON =
            "ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON"
        private const val PARAM_LAUNCH_TIMES_COUNT =
            "ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT"
    }
}
