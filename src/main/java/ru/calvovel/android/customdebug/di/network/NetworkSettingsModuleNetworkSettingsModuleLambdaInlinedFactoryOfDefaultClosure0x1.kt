/*
 * Builds a new GetResolveDnsErrorUseCase on each lookup as a Koin factory, passing it the
 * repository resolved from the calling scope.
 */
package ru.calvovel.android.customdebug.di.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.GetResolveDnsErrorUseCase

class NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetResolveDnsErrorUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetResolveDnsErrorUseCase {
        // The repository is registered as a single, so every instance built here gets the same
        // object.
        return GetResolveDnsErrorUseCase(scope.get<NetworkSettingsRepository>(NetworkSettingsRepository::class, null, null))
    }
}
