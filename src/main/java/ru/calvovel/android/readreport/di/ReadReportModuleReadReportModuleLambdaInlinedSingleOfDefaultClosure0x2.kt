/*
 * Builds the ReadReportLocalDataSource singleton over ReadReportDao and AggregateReadReportDao,
 * which are fetched from the scope in constructor order. The repository receives this single
 * instance, so all of its calls share the same local data source.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.readreport.AggregateReadReportDao
import ru.calvovel.android.core.db.room.readreport.ReadReportDao
import ru.calvovel.android.readreport.datasource.ReadReportLocalDataSource

class ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x2: (Scope, ParametersHolder) -> ReadReportLocalDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReadReportLocalDataSource =
        ReadReportLocalDataSource(scope.get<ReadReportDao>(), scope.get<AggregateReadReportDao>())
}
