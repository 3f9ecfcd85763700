package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.slider.domain.SendEventForBookPostponedStatusUpdateUseCase

/**
 * Koin factory for SendEventForBookPostponedStatusUpdateUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> SendEventForBookPostponedStatusUpdateUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendEventForBookPostponedStatusUpdateUseCase =
        SendEventForBookPostponedStatusUpdateUseCase(scope.get())
}
