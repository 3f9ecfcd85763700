/*
 * Assembles a GetNetworkSettingsScenario for the factory registered in networkSettingsModule, so
 * each lookup gets a new scenario. It fetches eight use cases from the scope and hands them to the
 * scenario's constructor in a fixed order. Only GetResolveDnsErrorUseCase has a definition in
 * networkSettingsModule. The container must supply the other seven, or this lookup fails.
 */
package ru.calvovel.android.customdebug.di.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.domain.usecase.analytics.GetAnalyticsProdModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.analytics.GetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.customdebug.domain.usecase.debugmode.GetDebugSslModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.GetResolveDnsErrorUseCase
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetNetworkSettingsScenario
import ru.calvovel.android.customdebug.domain.usecase.staging.GetCatalitStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingSettingsUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.GetLongTimeoutUseCase

class NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetNetworkSettingsScenario {

    /**
     * Each scope.get with a null qualifier and null parameters picks the default definition for
     * that class. If one is missing, Koin throws here, when the scenario is created, not at
     * startup.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetNetworkSettingsScenario {
        // Arguments are positional and must follow the constructor's order: SSL mode, long
        // timeout, analytics prod mode, staging settings, staging address, Catalit staging
        // address, read-report timeout, then DNS error.
        return GetNetworkSettingsScenario(
            scope.get<GetDebugSslModeUseCase>(GetDebugSslModeUseCase::class, null, null),
            scope.get<GetLongTimeoutUseCase>(GetLongTimeoutUseCase::class, null, null),
            scope.get<GetAnalyticsProdModeUseCase>(GetAnalyticsProdModeUseCase::class, null, null),
            scope.get<GetStagingSettingsUseCase>(GetStagingSettingsUseCase::class, null, null),
            scope.get<GetStagingServerAddressUseCase>(GetStagingServerAddressUseCase::class, null, null),
            scope.get<GetCatalitStagingServerAddressUseCase>(GetCatalitStagingServerAddressUseCase::class, null, null),
            scope.get<GetTestTimeOutSendReadReportUseCase>(GetTestTimeOutSendReadReportUseCase::class, null, null),
            scope.get<GetResolveDnsErrorUseCase>(GetResolveDnsErrorUseCase::class, null, null)
        )
    }
}
