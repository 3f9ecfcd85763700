/*
 * Creates a SendAggregateReadReportUseCase from the repository and a CoroutineDispatcherProvider,
 * the same pair the aggregate factory uses. The provider is not defined in this module, so it must
 * be registered in another loaded one.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.usecase.SendAggregateReadReportUseCase

class ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> SendAggregateReadReportUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SendAggregateReadReportUseCase =
        SendAggregateReadReportUseCase(scope.get<ReadReportRepository>(), scope.get<CoroutineDispatcherProvider>())
}
