package ru.calvovel.android.slider.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.domain.PostponingBookEventHolder

/**
 * Koin single for PostponingBookEventHolder: built once per container, from its no-argument
 * constructor.
 */
class SliderModuleSliderModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PostponingBookEventHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): PostponingBookEventHolder =
        PostponingBookEventHolder()
}
