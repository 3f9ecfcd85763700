/*
 * Builds a RefreshProxyStateUseCase from the ProxyRepository binding. The module registers it as a
 * factory, so each request gets a new use case.
 */
package ru.calvovel.android.vpn.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.proxy.domain.ProxyRepository
import ru.calvovel.android.vpn.domain.RefreshProxyStateUseCase

class ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, RefreshProxyStateUseCase> {
    /**
     * Call-site parameters are ignored; the repository resolves to the shared ProxyRepositoryImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RefreshProxyStateUseCase = RefreshProxyStateUseCase(
        scope.get<ProxyRepository>(),
    )
}
