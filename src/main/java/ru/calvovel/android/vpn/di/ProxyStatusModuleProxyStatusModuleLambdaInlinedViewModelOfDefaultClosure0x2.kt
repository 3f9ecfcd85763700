/*
 * Creates ProxyDialogViewModel, taking the proxy state flow use case, the refresh use case and a
 * dispatcher provider from the Koin scope.
 */
package ru.calvovel.android.vpn.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.vpn.domain.RefreshProxyStateUseCase
import ru.calvovel.android.vpn.presentation.ProxyDialogViewModel

class ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, ProxyDialogViewModel> {
    /**
     * Both use cases are factory bindings, so each view model gets its own instances, both backed
     * by the single ProxyRepositoryImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProxyDialogViewModel = ProxyDialogViewModel(
        scope.get<GetProxyStateFlowUseCase>(),
        scope.get<RefreshProxyStateUseCase>(),
        scope.get<CoroutineDispatcherProvider>(),
    )
}
