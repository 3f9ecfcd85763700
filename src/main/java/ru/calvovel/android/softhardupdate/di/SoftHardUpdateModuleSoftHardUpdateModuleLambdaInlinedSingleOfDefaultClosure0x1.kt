/*
 * Builds SoftHardUpdateRemoteDataSource from a remoteConfig taken from the scope. Because the
 * module registers it with single, one built instance serves the whole Koin container.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateRemoteDataSource

class SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, SoftHardUpdateRemoteDataSource> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SoftHardUpdateRemoteDataSource = SoftHardUpdateRemoteDataSource(
        remoteConfig = scope.get()
    )
}
