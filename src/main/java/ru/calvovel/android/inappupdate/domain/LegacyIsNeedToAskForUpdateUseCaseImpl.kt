/*
 * Decides whether to ask the user to update. It says yes when no ask time is recorded, or when
 * more than seven days have passed since the last ask. On a yes it saves the current time as the
 * new last ask, so the next call returns false for another week.
 */
package ru.calvovel.android.inappupdate.domain

import java.util.concurrent.TimeUnit

import ru.calvovel.android.core.utils.time.TimeUtils

class LegacyIsNeedToAskForUpdateUseCaseImpl(
    private val timeUtils: TimeUtils,
    private val inAppUpdateSettingsRepository: InAppUpdateSettingsRepository,
) : LegacyIsNeedToAskForUpdateUseCase {
    override operator fun invoke(): Boolean {
        var shouldAskForUpdate = true
        val lastAskForUpdateTime = inAppUpdateSettingsRepository.getLastAskForUpdateTime()
        if (!lastAskForUpdateTime.isDefault) {
            val lastAskForUpdateTimeInMillis = lastAskForUpdateTime.lastAskForUpdateTimeInMillis
            // The comparison is strict: exactly 604,800,000 ms (seven days) after the last ask
            // still returns false.
            shouldAskForUpdate =
                timeUtils.getCurrentTime() - lastAskForUpdateTimeInMillis > TimeUnit.MILLISECONDS.convert(
                    7,
                    TimeUnit.DAYS,
                )
        }
        if (shouldAskForUpdate) {
            // getCurrentTime is read a second time here, so the saved value can be slightly later
            // than the one compared above.
            inAppUpdateSettingsRepository.saveLastAskForUpdateTime(timeUtils.getCurrentTime())
        }
        return shouldAskForUpdate
    }

    companion object
}
