/*
 * Builds a LitresAnalyticsRemoteRepositoryImpl from a Koin scope. Each call resolves AnalyticsApi,
 * Converter, Logger and CreateOrGetSuperSidUseCase from the scope and passes them to the
 * constructor. The ParametersHolder is not read.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.analytics.data.LitresAnalyticsRemoteRepositoryImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AnalyticsApi
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LitresAnalyticsRemoteRepositoryImpl {
    /**
     * Arguments are positional, so their order must match the constructor. If the scope has no
     * definition for one of the types, its scope.get call throws and no repository is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LitresAnalyticsRemoteRepositoryImpl =
        LitresAnalyticsRemoteRepositoryImpl(
            scope.get<AnalyticsApi>(),
            scope.get<Converter>(),
            scope.get<Logger>(),
            scope.get<CreateOrGetSuperSidUseCase>()
        )
}
