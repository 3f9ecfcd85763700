/*
 * Reads the soft/hard update settings from remote config: one key holds the whole configuration as
 * an object, and another holds a boolean switch.
 */
package ru.calvovel.android.softhardupdate.data

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.remoteconfig.RemoteConfig

class SoftHardUpdateRemoteDataSource(
    private val remoteConfig: RemoteConfig
) {
    fun getSoftHardUpdate(): Either<SoftHardUpdateFailureDomain, SoftHardUpdateDto> {
        // A null from getObject becomes ParseRemoteConfigFailure instead of a DTO.
        val dto = remoteConfig.getObject(
            key = "feature_soft_hard_update_config_ldand44154",
            clazz = SoftHardUpdateDto::class
        ) ?: return Either.Left(SoftHardUpdateFailureDomain.ParseRemoteConfigFailure)
        return Either.Right(dto)
    }

    /**
     * Read separately; getSoftHardUpdate does not check this flag.
     */
    fun isEnabled(): Boolean = remoteConfig.getBoolean("feature_soft_hard_update_ldand44154")

}
