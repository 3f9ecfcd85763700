/*
 * Returns the locally stored safe-mode setting without contacting the remote service.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel

class GetCachedValueOfUserSettingSafeModeUseCase(
    private val repository: UserSettingSafeModeRepository,
) {
    operator fun invoke(): UserSettingSafeModeDomainModel {
        return repository.getFromLocal()
    }
}
