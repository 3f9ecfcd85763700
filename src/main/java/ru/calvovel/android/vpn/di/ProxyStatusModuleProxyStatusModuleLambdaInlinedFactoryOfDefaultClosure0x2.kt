/*
 * Builds a GetProxyStateFlowUseCase from the ProxyRepository binding. The module registers it as a
 * factory, so each request gets a new use case.
 */
package ru.calvovel.android.vpn.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyRepository

class ProxyStatusModuleProxyStatusModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, GetProxyStateFlowUseCase> {
    /**
     * Call-site parameters are ignored; the repository resolves to the shared ProxyRepositoryImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetProxyStateFlowUseCase = GetProxyStateFlowUseCase(
        scope.get<ProxyRepository>(),
    )
}
