/*
 * Creates CheckProxyViewModel for the module's viewModel definition. It takes the refresh use
 * case, app navigator, audiobook pause use case and network availability receiver from the Koin
 * scope.
 */
package ru.calvovel.android.vpn.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.vpn.domain.RefreshProxyStateUseCase
import ru.calvovel.android.vpn.presentation.CheckProxyViewModel

class ProxyStatusModuleProxyStatusModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, CheckProxyViewModel> {
    /**
     * Each call resolves a fresh RefreshProxyStateUseCase, since that binding is a factory, yet it
     * still wraps the one shared repository. Parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckProxyViewModel = CheckProxyViewModel(
        scope.get<RefreshProxyStateUseCase>(),
        scope.get<AppNavigator>(),
        scope.get<PauseAudioBookUseCase>(),
        scope.get<NetworkAvailabilityReceiver>(),
    )
}
