package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.slider.domain.SubscribeToPreorderBookNotificationsScenario

/**
 * Koin factory for SubscribeToPreorderBookNotificationsScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> SubscribeToPreorderBookNotificationsScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToPreorderBookNotificationsScenario =
        SubscribeToPreorderBookNotificationsScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
