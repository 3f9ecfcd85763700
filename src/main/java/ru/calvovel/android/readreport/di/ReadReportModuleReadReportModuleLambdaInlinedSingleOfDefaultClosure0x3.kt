/*
 * Builds the ReadReportRemoteDataSource singleton from ReadReportApi and Logger, and the
 * repository receives this same instance. Like the other definitions, it ignores the
 * ParametersHolder that Koin passes in.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ReadReportApi
import ru.calvovel.android.readreport.datasource.ReadReportRemoteDataSource

class ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x3: (Scope, ParametersHolder) -> ReadReportRemoteDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReadReportRemoteDataSource =
        ReadReportRemoteDataSource(scope.get<ReadReportApi>(), scope.get<Logger>())
}
