package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Koin factory for SubscribeToBookPostponedStatusUpdateUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SubscribeToBookPostponedStatusUpdateUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToBookPostponedStatusUpdateUseCase =
        SubscribeToBookPostponedStatusUpdateUseCase(scope.get())
}
