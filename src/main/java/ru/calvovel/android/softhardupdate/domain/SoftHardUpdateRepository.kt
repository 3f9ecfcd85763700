/*
 * Declares the data source that the soft and hard update use cases depend on. It offers a
 * synchronous read of the combined update config as an Either, a synchronous feature flag, and
 * suspend accessors for the launch counter and the last-shown soft alert record.
 */
package ru.calvovel.android.softhardupdate.domain

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.utils.Either

interface SoftHardUpdateRepository {
    fun getSoftHardUpdate(): Either<SoftHardUpdateFailureDomain, SoftHardUpdateDomain>

    suspend fun getLaunchTimeCount(): Int
    suspend fun incrementLaunchTimeCount()
    suspend fun saveLastShowSoftUpdate(alertVersion: Int)
    suspend fun resetLaunchTimeCount()
    fun isSoftHardUpdateFeatureEnabled(): Boolean
    suspend fun getLastShowSoftUpdate(): SoftUpdateLastShowInfoDomain?
}
