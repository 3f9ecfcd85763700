/*
 * Decides whether the rate-app dialog may open by combining a remote config object with locally
 * stored values, the current time and the signed-in user's purchases. A missing or inactive config
 * ends the check with false. Otherwise the user must have at least one purchase, enough time or
 * launches must have passed, and either the stored show flag or the config's force flag must allow
 * it.
 */
package ru.calvovel.android.dialogmanager.data.conditions.custom

import java.util.concurrent.TimeUnit
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RateDialogConfig

class RemoteRateAppConditionResolver(
    private val preferences: BaseLTPreferences,
    private val remoteConfig: RemoteConfig,
    private val currentTimeProvider: CurrentTimeProvider,
    private val accountProvider: AccountProvider
): ConditionResolver<OpenCondition.CustomCondition.RemoteRateAppCondition> {

    override val type: Class<OpenCondition.CustomCondition.RemoteRateAppCondition> get() =
        OpenCondition.CustomCondition.RemoteRateAppCondition::class.java

    override suspend fun resolve(
        condition: OpenCondition.CustomCondition.RemoteRateAppCondition,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // If the config object cannot be obtained, resolution stops here with a false result.
        val config = remoteConfig.getObjectOld(
            RateDialogConfig::class.java,
            "android_rate_dialog"
        ) ?: return DataResolveCondition(false)

        val isMatch = if (config.active) {
            // A missing user or purchase count counts as zero purchases, which blocks the dialog.
            val isBuy = (accountProvider.user?.purchasedCount?:0) > 0
            val isNeedToShowDialog = preferences.getBoolean(
                "ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG",
                true
            )
            // With no stored activation time, the elapsed time becomes the full current time
            // value.
            val dateActivate = preferences.getLong(
                "ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON",
                0
            )
            val launchTimes = preferences.getLong(
                "ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT",
                1
            )
            // For example, daysToShow 7 gives 604800000 ms, and the elapsed time must strictly
            // exceed it. Either this or a launch count above timesToShow is enough.
            val diff = TimeUnit.DAYS.toMillis(config.daysToShow.toLong())
            val isHasDate = (currentTimeProvider.currentTime) - (dateActivate) > diff
            val timeToShow = isHasDate || launchTimes > config.timesToShow

            // The force flag bypasses only the stored show flag, not the purchase or timing
            // checks.
            isBuy && timeToShow && (isNeedToShowDialog || config.force)
        } else {
            false
        }

        // A positive match also asks the manager to wait for this condition; a negative one does
        // not.
        return DataResolveCondition(
            isMatch,
            waitConditionResolve = isMatch
        )
    }
}
