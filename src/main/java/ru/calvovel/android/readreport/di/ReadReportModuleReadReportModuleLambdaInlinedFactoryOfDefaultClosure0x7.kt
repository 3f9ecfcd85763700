/*
 * Creates a GetReadReportStoragePeriodUseCase that depends only on RemoteConfig. The repository
 * singleton takes one instance of it when it is built and keeps it from then on.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.readreport.usecase.GetReadReportStoragePeriodUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x7: (Scope, ParametersHolder) -> GetReadReportStoragePeriodUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetReadReportStoragePeriodUseCase =
        GetReadReportStoragePeriodUseCase(scope.get<RemoteConfig>())
}
