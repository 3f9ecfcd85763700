/*
 * Builds the ReadReportRepositoryImpl that the module holds as a singleton and also serves as
 * ReadReportRepository. It fetches eight dependencies from the scope in constructor order. Two of
 * them are the local and remote data sources, which are singletons of this module. The others are
 * a CoroutineDispatcherProvider, a Logger, a SendNonFatalUseCase, a TimeUtils and two use cases
 * that are registered as factories. Because the repository is created only once, each of those
 * factories produces just one instance here, which lasts as long as the Koin container.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.readreport.datasource.ReadReportLocalDataSource
import ru.calvovel.android.readreport.datasource.ReadReportRemoteDataSource
import ru.calvovel.android.readreport.repository.ReadReportRepositoryImpl
import ru.calvovel.android.readreport.usecase.GetReadReportStoragePeriodUseCase
import ru.calvovel.android.readreport.usecase.IsChapterStatisticsEnabledUseCase

class ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> ReadReportRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReadReportRepositoryImpl =
        ReadReportRepositoryImpl(
            scope.get<ReadReportLocalDataSource>(),
            scope.get<ReadReportRemoteDataSource>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<Logger>(),
            scope.get<SendNonFatalUseCase>(),
            scope.get<TimeUtils>(),
            scope.get<IsChapterStatisticsEnabledUseCase>(),
            scope.get<GetReadReportStoragePeriodUseCase>()
        )
}
