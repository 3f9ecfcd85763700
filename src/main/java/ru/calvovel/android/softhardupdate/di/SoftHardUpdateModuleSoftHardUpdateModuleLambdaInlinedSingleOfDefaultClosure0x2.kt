/*
 * Builds the single SoftHardUpdateRepositoryImpl, bound as SoftHardUpdateRepository, from the
 * remote data source, the mapper, time utilities and the soft-update data store. All four are
 * looked up in the scope before construction starts.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.datasource.SoftUpdateDataStore
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateMapper
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateRemoteDataSource
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateRepositoryImpl

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, SoftHardUpdateRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SoftHardUpdateRepositoryImpl {
        // Every lookup runs before the constructor, so the first missing definition throws before
        // any repository exists. The data source returned here is the container's shared single.
        val softHardUpdateRemoteDataSource = scope.get<SoftHardUpdateRemoteDataSource>()
        // The mapper is a factory, so this fresh instance stays the repository's own for the
        // repository's whole lifetime. Other injections of SoftHardUpdateMapper get different
        // objects.
        val softHardUpdateMapper = scope.get<SoftHardUpdateMapper>()
        val timeUtils = scope.get<TimeUtils>()
        val softUpdateDataStore = scope.get<SoftUpdateDataStore>()
        return SoftHardUpdateRepositoryImpl(
            remoteDataSource = softHardUpdateRemoteDataSource,
            mapper = softHardUpdateMapper,
            timeUtils = timeUtils,
            softUpdateDataStore = softUpdateDataStore,
        )
    }
}
