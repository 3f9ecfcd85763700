/*
 * Builds a PostEventToRemoteUseCase from four scope-resolved dependencies: the remote repository,
 * a CurrentTimeProvider, a ClickHouseCacheLifetimeRepository and a Logger. The remote repository
 * is requested by its interface type, so the concrete class depends on what the scope binds to
 * LitresAnalyticsRemoteRepository.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.domain.ClickHouseCacheLifetimeRepository
import ru.calvovel.android.analytics.domain.LitresAnalyticsRemoteRepository
import ru.calvovel.android.analytics.domain.usecases.PostEventToRemoteUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.logger.Logger

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> PostEventToRemoteUseCase {
    /**
     * Arguments are positional and must stay in constructor order. A missing definition for any
     * type makes scope.get throw.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PostEventToRemoteUseCase =
        PostEventToRemoteUseCase(
            scope.get<LitresAnalyticsRemoteRepository>(),
            scope.get<CurrentTimeProvider>(),
            scope.get<ClickHouseCacheLifetimeRepository>(),
            scope.get<Logger>()
        )
}
