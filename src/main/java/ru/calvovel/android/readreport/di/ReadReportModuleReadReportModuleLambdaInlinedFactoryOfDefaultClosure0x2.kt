/*
 * Creates a new SaveReadReportUseCase on each request, wrapping the ReadReportRepository
 * singleton. Parameters that callers pass to get are not used.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.usecase.SaveReadReportUseCase

class ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x2: (Scope, ParametersHolder) -> SaveReadReportUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveReadReportUseCase =
        SaveReadReportUseCase(scope.get<ReadReportRepository>())
}
