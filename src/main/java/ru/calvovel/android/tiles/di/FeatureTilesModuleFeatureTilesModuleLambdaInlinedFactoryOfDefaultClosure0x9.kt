/*
 * Builds an OpenAudioFragmentMapper from three named scope lookups. Because the module registers
 * IsAudioFragmentInMiniPlayerEnabledUseCase as a factory, the third argument is a fresh instance
 * if its parameter has that type.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.viewholder.mapper.OpenAudioFragmentMapper

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    Function2<Scope, ParametersHolder, OpenAudioFragmentMapper> {
    override fun invoke(scope: Scope, it: ParametersHolder): OpenAudioFragmentMapper =
        OpenAudioFragmentMapper(
            purchaseStatus = scope.get(),
            getCurrentPlayingMediaIdUseScenario = scope.get(),
            isAudioFragmentInMiniPlayerEnabledUseCase = scope.get(),
        )
}
