/*
 * Builds a new SubscribeToBookPostponedStatusUpdateUseCase per lookup from one dependency,
 * resolved by its constructor parameter type. Any single it receives is shared with other
 * instances.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, SubscribeToBookPostponedStatusUpdateUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): SubscribeToBookPostponedStatusUpdateUseCase =
        SubscribeToBookPostponedStatusUpdateUseCase(scope.get())
}
