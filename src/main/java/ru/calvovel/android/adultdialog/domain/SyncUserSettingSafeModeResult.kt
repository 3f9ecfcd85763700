/*
 * Lists the possible outcomes of syncing the safe-mode setting between local storage and the
 * remote service.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel

sealed class SyncUserSettingSafeModeResult {
    data object NotSpecifiedOnLocalNorRemote : SyncUserSettingSafeModeResult()

    /**
     * Holds the local value read before the overwrite, which lets callers compare it with the
     * remote value.
     */
    data class UpdateLocalFromRemote(
        val localValueBeforeUpdate: UserSettingSafeModeDomainModel,
        val remoteValue: UserSettingSafeModeDomainModel,
    ) : SyncUserSettingSafeModeResult()

    data class UpdatedRemoteFromLocal(
        val localValue: UserSettingSafeModeDomainModel,
    ) : SyncUserSettingSafeModeResult()
}
