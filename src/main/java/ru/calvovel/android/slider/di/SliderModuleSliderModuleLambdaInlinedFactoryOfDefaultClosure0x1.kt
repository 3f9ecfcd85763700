package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

/**
 * Koin factory for ArtSliderItemMapper, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ArtSliderItemMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): ArtSliderItemMapper =
        ArtSliderItemMapper(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
