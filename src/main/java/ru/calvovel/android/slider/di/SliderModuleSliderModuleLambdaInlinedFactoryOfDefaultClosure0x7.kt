package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.BookTypesToUiModelMapper

/**
 * Koin factory for BookTypesToUiModelMapper, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class SliderModuleSliderModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> BookTypesToUiModelMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): BookTypesToUiModelMapper =
        BookTypesToUiModelMapper(scope.get())
}
