/*
 * Reconciles the safe-mode setting so that a set remote value always wins. invoke reads the remote
 * value first: ENABLED or DISABLED overwrites local storage, while NOT_SPECIFIED falls through to
 * sendLocalValueToRemoteIfExist, which pushes a set local value up. A NetworkFailure from either
 * remote call comes back as the same Left, and when neither side holds a value nothing is written.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SyncUserSettingSafeModeUseCase(
    private val userSettingSafeModeRepository: UserSettingSafeModeRepository,
) {

    /**
     * Returns UpdatedRemoteFromLocal carrying the value the remote call returns, not the one read
     * locally.
     */
    suspend fun sendLocalValueToRemoteIfExist() : Either<NetworkFailure, SyncUserSettingSafeModeResult> {
        val localSafeModeState = userSettingSafeModeRepository.getFromLocal()
        val result = when (localSafeModeState) {
            UserSettingSafeModeDomainModel.ENABLED, UserSettingSafeModeDomainModel.DISABLED -> {
                userSettingSafeModeRepository.putToRemote(localSafeModeState)
            }
            UserSettingSafeModeDomainModel.NOT_SPECIFIED -> {
                // This early return skips the remote call entirely. The result name assumes remote
                // is already known to be unset, which holds when invoke is the caller.
                return Either.Right(SyncUserSettingSafeModeResult.NotSpecifiedOnLocalNorRemote)
            }
        }
        return when (result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                SyncUserSettingSafeModeResult.UpdatedRemoteFromLocal(localValue = result.value),
            )
        }
    }

    suspend operator fun invoke() : Either<NetworkFailure, SyncUserSettingSafeModeResult> {
        // A remote failure ends the sync here, with no local read or write.
        val remoteUserSettingResult = userSettingSafeModeRepository.getFromRemote()
        return when (remoteUserSettingResult) {
            is Either.Left -> remoteUserSettingResult
            is Either.Right -> {
                val remoteSafeModeState = remoteUserSettingResult.value
                when (remoteSafeModeState) {
                    UserSettingSafeModeDomainModel.ENABLED,
                    UserSettingSafeModeDomainModel.DISABLED -> {
                        // This read must come before putToLocal, or the result would report the
                        // remote value as the old local one.
                        val localValueBeforeUpdate = userSettingSafeModeRepository.getFromLocal()
                        userSettingSafeModeRepository.putToLocal(remoteSafeModeState)
                        Either.Right(
                            SyncUserSettingSafeModeResult.UpdateLocalFromRemote(
                                localValueBeforeUpdate = localValueBeforeUpdate,
                                remoteValue = remoteSafeModeState,
                            )
                        )
                    }
                    UserSettingSafeModeDomainModel.NOT_SPECIFIED -> {
                        sendLocalValueToRemoteIfExist()
                    }
                }
            }
        }
    }
}
