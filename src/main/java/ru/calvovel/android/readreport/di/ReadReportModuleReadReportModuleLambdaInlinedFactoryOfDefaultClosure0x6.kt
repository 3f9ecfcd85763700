/*
 * Assembles IsChapterStatisticsEnabledUseCase from RemoteConfig, AppConfigurationProvider and
 * PreferencesRepository, in constructor order. It is registered as a factory, but the repository
 * singleton fetches one instance when it is created and keeps it.
 */
package ru.calvovel.android.readreport.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.readreport.usecase.IsChapterStatisticsEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x6: (Scope, ParametersHolder) -> IsChapterStatisticsEnabledUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsChapterStatisticsEnabledUseCase =
        IsChapterStatisticsEnabledUseCase(
            scope.get<RemoteConfig>(),
            scope.get<AppConfigurationProvider>(),
            scope.get<PreferencesRepository>()
        )
}
