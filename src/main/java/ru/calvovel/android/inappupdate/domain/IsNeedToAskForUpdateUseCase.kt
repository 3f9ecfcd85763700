/*
 * Decides whether to prompt the user about an update, allowing a prompt at most once per seven-day
 * interval and recording each time it allows one.
 */
package ru.calvovel.android.inappupdate.domain

import java.util.concurrent.TimeUnit

import ru.calvovel.android.core.utils.time.TimeUtils

internal class IsNeedToAskForUpdateUseCase(
    private val timeUtils: TimeUtils,
    private val inAppUpdateSettingsRepository: InAppUpdateSettingsRepository,
) {
    fun invoke(): Boolean {
        val lastAskForUpdateTime = inAppUpdateSettingsRepository.getLastAskForUpdateTime()

        val isAskForUpdate = when {
            // A default stored value means no prompt has been recorded yet, so the user is asked.
            lastAskForUpdateTime.isDefault -> true
            (timeUtils.currentTime - lastAskForUpdateTime.lastAskForUpdateTimeInMillis) >
                TimeUnit.MILLISECONDS.convert(ASK_FOR_UPDATE_TIME_INTERVAL_DAYS, TimeUnit.DAYS)
            -> true
            else -> false
        }
        // The new time is saved only on a positive answer, so the interval restarts from the last
        // prompt.
        if (isAskForUpdate) {
            inAppUpdateSettingsRepository.saveLastAskForUpdateTime(timeUtils.currentTime)
        }

        return isAskForUpdate
    }

    companion object {
        private const val ASK_FOR_UPDATE_TIME_INTERVAL_DAYS = 7L
    }
}
