/*
 * Abstracts safe-mode storage: local access is synchronous and returns no failure, while remote
 * calls suspend and may fail with NetworkFailure.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface UserSettingSafeModeRepository {
    fun getFromLocal(): UserSettingSafeModeDomainModel

    /**
     * The sync use case treats the returned Right value as the value now held remotely.
     */
    suspend fun putToRemote(userSettingSafeModeDomainModel: UserSettingSafeModeDomainModel): Either<NetworkFailure, UserSettingSafeModeDomainModel>

    fun putToLocal(userSettingSafeModeDomainModel: UserSettingSafeModeDomainModel): UserSettingSafeModeDomainModel

    suspend fun getFromRemote(): Either<NetworkFailure, UserSettingSafeModeDomainModel>
}
