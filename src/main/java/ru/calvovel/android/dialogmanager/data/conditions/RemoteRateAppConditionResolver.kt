/*
 * Decides whether the rate-app dialog may open by combining the android_rate_dialog remote config
 * object with counters kept in preferences and the current time. A missing or inactive config
 * keeps the condition closed. Otherwise the dialog opens when enough days have passed since the
 * stored turn-on time or the launch count exceeds the configured limit, provided the stored
 * need-to-show flag is set or the config forces it.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import java.util.concurrent.TimeUnit
import ru.calvovel.android.commons.di.CurrentTimeProvider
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
    private val currentTimeProvider: CurrentTimeProvider
) : ConditionResolver<OpenCondition.RemoteRateAppCondition> {
    override val type: Class<OpenCondition.RemoteRateAppCondition> =
        OpenCondition.RemoteRateAppCondition::class.java

    override suspend fun resolve(
        condition: OpenCondition.RemoteRateAppCondition,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        val rateDialogRemoteConfig =
            remoteConfig.getObject(RateDialogConfig::class.java, "android_rate_dialog")
                ?: return DataResolveCondition(false)
        val showDialog = rateDialogRemoteConfig.run {
            if (active) {
                val timeIsUp: Boolean = preferences.run {
                    var isMoreThanDaysToShow = false
                    val needToShow = getBoolean("ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG", true)
                    val mTimeTurnOn: Long = getLong("ru.calvovel.android.RateDialogManager.PARAM_TIME_TURN_ON", 0L)
                    val launchTimesCount = getLong("ru.calvovel.android.RateDialogManager.PARAM_LAUNCH_TIMES_COUNT", 1L)
                    val daysToShowMs = TimeUnit.DAYS.toMillis(daysToShow.toLong())
                    // Either threshold is enough. With daysToShow 3 the limit is 259,200,000 ms,
                    // so a turn-on time four days back passes. With timesToShow 5, a launch count
                    // of 6 passes even on the first day.
                    if (currentTimeProvider.currentTime - mTimeTurnOn > daysToShowMs || launchTimesCount > timesToShow) {
                        isMoreThanDaysToShow = true
                    }
                    (needToShow || force) && isMoreThanDaysToShow
                }
                timeIsUp
            } else {
                false
            }
        }
        return DataResolveCondition(showDialog, null, showDialog)
    }
}
