/*
 * Keeps the rate-app dialog state in preferences, driven by a remote config object. initRateDialog
 * syncs the remote "active" flag and, on a switch from off to on, records the turn-on time and
 * restarts the launch count. setNeedShowDialog writes the flag that decides whether launches keep
 * being counted. Both methods share the preference keys in the companion object.
 */
package ru.calvovel.android.rateapp.data

import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.rateapp.domain.RateAppRepository
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RateDialogConfig

class RateAppRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val logger: Logger,
    private val preferences: PreferencesRepository,
) : RateAppRepository {

    override fun initRateDialog() {
        val remoteConfig = remoteConfig.getObjectOld(RateDialogConfig::class.java, REMOTE_CONFIG_KEY)
        // With no config object, the dialog is switched off, and PARAM_ACTIVE keeps its old stored
        // value.
        if (remoteConfig === null) {
            setNeedShowDialog(false)
        } else {
            val isActive = remoteConfig.active
            val wasActive = preferences.getBoolean(PARAM_ACTIVE, false)
            val useForced = remoteConfig.force
            preferences.putBoolean(PARAM_ACTIVE, isActive)
            // Only an off-to-on change counts. Stored false with remote true resets the count and
            // may force the dialog. Stored true with remote true changes nothing. Remote false
            // just stores false.
            if (isActive != wasActive && isActive) {
                logger.d("feature turned on")
                preferences.putLong(PARAM_TIME_TURN_ON, LTTimeUtils.getCurrentTime())
                // The count is set to 1 here, and the block below can raise it to 2 in the same
                // call.
                preferences.putLong(PARAM_LAUNCH_TIMES_COUNT, 1L)
                // Force only sets the show flag. It does not open a dialog itself.
                if (useForced) setNeedShowDialog(true)
            }
        }
        // With no stored flag this defaults to true, so launches are counted until
        // setNeedShowDialog(false) is called.
        if (preferences.getBoolean(PARAM_NEED_TO_SHOW_DIALOG, true)) {
            // add to launches count if rate dialog is waiting to be shown
            val currentLaunchCount = preferences.getLong(PARAM_LAUNCH_TIMES_COUNT, 0L)
            preferences.putLong(PARAM_LAUNCH_TIMES_COUNT, currentLaunchCount + 1L)
        }
    }

    override fun setNeedShowDialog(needShowDialog: Boolean) {
        preferences.putBoolean(PARAM_NEED_TO_SHOW_DIALOG, needShowDialog)
    }

    companion object {
        private const val REMOTE_CONFIG_KEY = "android_rate_dialog"
        private const val PARAM_ACTIVE = "active"
        private const val PARAM_TIME_TURN_ON = "ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON"
        private const val PARAM_LAUNCH_TIMES_COUNT = "ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT"
        private const val PARAM_NEED_TO_SHOW_DIALOG = "ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG"
    }
}
