/*
 * Builds SendLoadedBooksInListAnalyticsUseCase from three positional lookups, each typed by the
 * matching constructor parameter, so this code follows that constructor's parameter order.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    Function2<Scope, ParametersHolder, SendLoadedBooksInListAnalyticsUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): SendLoadedBooksInListAnalyticsUseCase =
        SendLoadedBooksInListAnalyticsUseCase(scope.get(), scope.get(), scope.get())
}
