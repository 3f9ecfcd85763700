/*
 * Builds a new SetResolveDnsErrorUseCase on each factory lookup, passing it the
 * NetworkSettingsRepository from the scope.
 */
package ru.calvovel.android.customdebug.di.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.SetResolveDnsErrorUseCase

class NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SetResolveDnsErrorUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetResolveDnsErrorUseCase {
        // That repository is the shared single, so this use case and GetResolveDnsErrorUseCase
        // work on the same repository instance.
        return SetResolveDnsErrorUseCase(scope.get<NetworkSettingsRepository>(NetworkSettingsRepository::class, null, null))
    }
}
