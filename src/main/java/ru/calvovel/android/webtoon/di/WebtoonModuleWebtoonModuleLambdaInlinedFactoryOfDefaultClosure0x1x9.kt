package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressDailySelveNixScenario

/**
 * Koin factory for SelveNixTimer; nothing is taken from the parameters holder, so each call builds
 * a timer only from scope dependencies.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x9 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Dispatcher, time provider and progress scenario are passed positionally in constructor
        // order.
        return SelveNixTimer(
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<CurrentTimeProvider>(),
            scope.get<IncreaseProgressDailySelveNixScenario>()
        )
    }
}
