/*
 * Answers from the local copy alone whether safe mode is on or has not been chosen yet.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel

class GetIsSafeModeUnspecifiedOrEnabledUseCase(
    private val repository: UserSettingSafeModeRepository,
) {
    operator fun invoke(): Boolean {
        val safeMode = repository.getFromLocal()
        // Only DISABLED yields false, and an unset value is treated the same as ENABLED.
        return (safeMode == UserSettingSafeModeDomainModel.NOT_SPECIFIED)
                || (safeMode == UserSettingSafeModeDomainModel.ENABLED)
    }
}
