/*
 * Reads and writes the user's safe-mode setting through a local store and a remote service; the
 * getters just delegate. Remote writes go through putToRemote, which updates the local copy only
 * after the remote side reports success, so a failed write leaves the local value untouched.
 */
package ru.calvovel.android.adultdialog.data

import ru.calvovel.android.adultdialog.domain.UserSettingSafeModeRepository
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class UserSettingSafeModeRepositoryImpl(
    private val remoteDataSource: UserSettingSafeModeRemoteDataSource,
    private val localDataSource: UserSettingSafeModeLocalDataSource,
) : UserSettingSafeModeRepository {

    override fun getFromLocal(): UserSettingSafeModeDomainModel {
        return localDataSource.get()
    }

    override suspend fun getFromRemote(): Either<NetworkFailure, UserSettingSafeModeDomainModel> {
        return remoteDataSource.get()
    }

    override fun putToLocal(
        userSettingSafeModeDomainModel: UserSettingSafeModeDomainModel
    ): UserSettingSafeModeDomainModel {
        localDataSource.put(userSettingSafeModeDomainModel)
        // Returns the value read back from local storage rather than the argument, so callers see
        // what was actually stored.
        return getFromLocal()
    }

    override suspend fun putToRemote(
        userSettingSafeModeDomainModel: UserSettingSafeModeDomainModel
    ): Either<NetworkFailure, UserSettingSafeModeDomainModel> {
        val result = when (userSettingSafeModeDomainModel) {
            UserSettingSafeModeDomainModel.ENABLED -> remoteDataSource.put(true)
            UserSettingSafeModeDomainModel.DISABLED -> remoteDataSource.put(false)
            // NOT_SPECIFIED makes no network call and counts as success, so it is still written
            // locally below.
            UserSettingSafeModeDomainModel.NOT_SPECIFIED ->
                Either.Right(userSettingSafeModeDomainModel)
        }
        // On success the requested value is cached locally and the cached value is returned
        return when (result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(putToLocal(userSettingSafeModeDomainModel))
        }
    }
}
