package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.TilesBookTypeToUiModelMapper

/**
 * Koin factory for TilesBookTypeToUiModelMapper, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> TilesBookTypeToUiModelMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): TilesBookTypeToUiModelMapper =
        TilesBookTypeToUiModelMapper(scope.get(), scope.get())
}
