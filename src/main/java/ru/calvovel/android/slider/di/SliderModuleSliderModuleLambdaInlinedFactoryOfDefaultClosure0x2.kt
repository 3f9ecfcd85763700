package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario

/**
 * Koin factory for TogglePostponedStatusForArtSliderItemScenario, a new instance per request: each
 * constructor argument is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> TogglePostponedStatusForArtSliderItemScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): TogglePostponedStatusForArtSliderItemScenario =
        TogglePostponedStatusForArtSliderItemScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
