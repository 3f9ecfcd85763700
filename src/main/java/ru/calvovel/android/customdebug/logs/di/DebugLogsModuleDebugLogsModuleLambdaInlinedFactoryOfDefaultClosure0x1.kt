/*
 * Builds a GetAnalyticsLogsUseCase for Koin's factory definition from the AnalyticsLogsRepository
 * found in the calling scope, and ignores the parameters holder.
 */
package ru.calvovel.android.customdebug.logs.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogsRepository
import ru.calvovel.android.customdebug.logs.domain.GetAnalyticsLogsUseCase

class DebugLogsModuleDebugLogsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetAnalyticsLogsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAnalyticsLogsUseCase {
        // Koin throws here if no repository is bound in the scope.
        val repository = scope.get<AnalyticsLogsRepository>()
        return GetAnalyticsLogsUseCase(repository)
    }
}
