/*
 * Creates SaveReadReportsUseCase on top of the ReadReportRepository singleton, so each instance
 * writes through the same repository. Any ParametersHolder contents are ignored.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.usecase.SaveReadReportsUseCase

class ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x3: (Scope, ParametersHolder) -> SaveReadReportsUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveReadReportsUseCase =
        SaveReadReportsUseCase(scope.get<ReadReportRepository>())
}
