/*
 * Combines update info and an on/off flag from the remote data source with counters kept in a
 * local DataStore. The store holds the launch count and the version and time of the last
 * soft-update alert. Reads take one snapshot of the preferences flow, and writes rebuild the
 * stored object with changed fields.
 */
package ru.calvovel.android.softhardupdate.data

import kotlinx.coroutines.flow.first
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.datasource.SoftUpdateDataStore
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateRepository
import ru.calvovel.android.softhardupdate.domain.SoftUpdateLastShowInfoDomain

class SoftHardUpdateRepositoryImpl(
    private val remoteDataSource: SoftHardUpdateRemoteDataSource,
    private val mapper: SoftHardUpdateMapper,
    private val timeUtils: TimeUtils,
    private val softUpdateDataStore : SoftUpdateDataStore
) : SoftHardUpdateRepository {

    /**
     * Takes only the first emitted value, so it returns the count stored at call time and does not
     * observe later changes.
     */
    override suspend fun getLaunchTimeCount(): Int =
        softUpdateDataStore.dataStorePreferencesFlow.first().launchTimeCount

    override suspend fun incrementLaunchTimeCount() {
        // updateData runs this read-modify-write atomically, so concurrent increments are not
        // lost; a stored 3 becomes 4.
        softUpdateDataStore.dataStorePreferences.updateData {
            it
                .toBuilder()
                .setLaunchTimeCount(it.launchTimeCount + 1)
                .build()
        }
    }

    override suspend fun resetLaunchTimeCount() {
        softUpdateDataStore.dataStorePreferences.updateData {
            it
                .toBuilder()
                .setLaunchTimeCount(0)
                .build()
        }
    }

    /**
     * A Left failure is passed through unchanged, while a Right payload goes through the mapper,
     * which returns an Either itself, so mapping can also fail.
     */
    override fun getSoftHardUpdate(): Either<SoftHardUpdateFailureDomain, SoftHardUpdateDomain> =
        when (val result = remoteDataSource.getSoftHardUpdate()) {
            is Either.Left -> result
            is Either.Right -> mapper.map(result.value)
        }

    override fun isSoftHardUpdateFeatureEnabled(): Boolean =
        remoteDataSource.isEnabled()

    override suspend fun getLastShowSoftUpdate(): SoftUpdateLastShowInfoDomain {
        val preferences = softUpdateDataStore.dataStorePreferencesFlow.first()

        return SoftUpdateLastShowInfoDomain(
            lastShowVersion = preferences.lastShowVersion,
            lastShowTimeMillis = preferences.lastShowTime
        )
    }

    override suspend fun saveLastShowSoftUpdate(alertVersion: Int) {
        // The time is read once, before the update, so the version and its timestamp are written
        // together in one transaction.
        val currentTime = timeUtils.getCurrentTime()

        softUpdateDataStore.dataStorePreferences.updateData {
            it
                .toBuilder()
                .setLastShowVersion(alertVersion)
                .setLastShowTime(currentTime)
                .build()
        }
    }
}
