/*
 * Gives Koin a new ClearReadReportUseCase around the shared ReadReportRepository. The
 * ParametersHolder is not read, so parameters passed to get change nothing.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.usecase.ClearReadReportUseCase

class ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x1: (Scope, ParametersHolder) -> ClearReadReportUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClearReadReportUseCase =
        ClearReadReportUseCase(scope.get<ReadReportRepository>())
}
