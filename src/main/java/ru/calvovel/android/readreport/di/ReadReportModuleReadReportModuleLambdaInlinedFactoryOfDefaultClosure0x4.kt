/*
 * Builds an AggregateReadReportUseCase from the ReadReportRepository singleton and a
 * CoroutineDispatcherProvider, both looked up in the calling scope. Koin throws at resolution time
 * if either type has no definition.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.usecase.AggregateReadReportUseCase

class ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> AggregateReadReportUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AggregateReadReportUseCase =
        AggregateReadReportUseCase(scope.get<ReadReportRepository>(), scope.get<CoroutineDispatcherProvider>())
}
