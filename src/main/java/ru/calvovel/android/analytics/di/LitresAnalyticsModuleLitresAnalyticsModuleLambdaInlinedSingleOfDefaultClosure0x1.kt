/*
 * Builds a PostLocalEventsScenario from two cache-reading use cases (all events and event count),
 * a TryPostEventScenario, a Converter and a Logger, all taken from the Koin scope.
 * TryPostEventScenario is the type that the 0x7 closure assembles. Resolving it here therefore
 * pulls in that scenario's own nine dependencies. The ParametersHolder plays no part.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.analytics.domain.usecases.GetCountEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.GetEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.PostLocalEventsScenario
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario
import ru.calvovel.android.logger.Logger

class LitresAnalyticsModuleLitresAnalyticsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PostLocalEventsScenario {
    /**
     * Arguments are positional in constructor order. Any type the scope cannot resolve makes
     * scope.get throw, and no scenario is returned.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PostLocalEventsScenario =
        PostLocalEventsScenario(
            scope.get<GetEventsFromCacheUseCase>(),
            scope.get<GetCountEventsFromCacheUseCase>(),
            scope.get<TryPostEventScenario>(),
            scope.get<Converter>(),
            scope.get<Logger>()
        )
}
