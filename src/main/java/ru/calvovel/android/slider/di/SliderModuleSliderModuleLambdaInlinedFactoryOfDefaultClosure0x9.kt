package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.DraftTypeToUiModelMapper

/**
 * Koin factory for DraftTypeToUiModelMapper, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> DraftTypeToUiModelMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): DraftTypeToUiModelMapper =
        DraftTypeToUiModelMapper(scope.get())
}
