/*
 * Constructs NetworkSettingsViewModel for the Koin viewModel definition, which keeps one instance
 * per ViewModel owner. Reads go through GetNetworkSettingsScenario, and changes go through the
 * individual Set use cases. Because of this, reading and setting the DNS error value reach the
 * same repository single. GetLongTimeoutUseCase is passed here directly as well as inside the
 * scenario.
 */
package ru.calvovel.android.customdebug.di.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetAnalyticsProdModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.customdebug.domain.usecase.debugmode.SetDebugSslModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.SetResolveDnsErrorUseCase
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetNetworkSettingsScenario
import ru.calvovel.android.customdebug.domain.usecase.staging.SetCatalitStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingSettingsUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.GetLongTimeoutUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.SetLongTimeoutUseCase
import ru.calvovel.android.customdebug.presentation.network.NetworkSettingsViewModel

class NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> NetworkSettingsViewModel {

    /**
     * Twelve dependencies are resolved on each creation. GetNetworkSettingsScenario and
     * SetResolveDnsErrorUseCase come from this module's factories, so each view model gets new
     * instances of them. The dispatcher provider, RequestUserInfoUseCase and the remaining use
     * cases must be registered elsewhere in the container, or creation throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): NetworkSettingsViewModel {
        // Arguments are positional, so their order must match NetworkSettingsViewModel's
        // constructor. The staging and timeout setters come first, then the dispatcher provider
        // tenth, SetResolveDnsErrorUseCase eleventh and RequestUserInfoUseCase last.
        return NetworkSettingsViewModel(
            scope.get<GetNetworkSettingsScenario>(GetNetworkSettingsScenario::class, null, null),
            scope.get<SetDebugSslModeUseCase>(SetDebugSslModeUseCase::class, null, null),
            scope.get<GetLongTimeoutUseCase>(GetLongTimeoutUseCase::class, null, null),
            scope.get<SetLongTimeoutUseCase>(SetLongTimeoutUseCase::class, null, null),
            scope.get<SetAnalyticsProdModeUseCase>(SetAnalyticsProdModeUseCase::class, null, null),
            scope.get<SetStagingSettingsUseCase>(SetStagingSettingsUseCase::class, null, null),
            scope.get<SetStagingServerAddressUseCase>(SetStagingServerAddressUseCase::class, null, null),
            scope.get<SetCatalitStagingServerAddressUseCase>(SetCatalitStagingServerAddressUseCase::class, null, null),
            scope.get<SetTestTimeOutSendReadReportUseCase>(SetTestTimeOutSendReadReportUseCase::class, null, null),
            scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
            scope.get<SetResolveDnsErrorUseCase>(SetResolveDnsErrorUseCase::class, null, null),
            scope.get<RequestUserInfoUseCase>(RequestUserInfoUseCase::class, null, null)
        )
    }
}
