package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.NotifySubscribingToPreorderBookUseCase

/**
 * Koin factory for NotifySubscribingToPreorderBookUseCase, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> NotifySubscribingToPreorderBookUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): NotifySubscribingToPreorderBookUseCase =
        NotifySubscribingToPreorderBookUseCase(scope.get(), scope.get())
}
