/*
 * Makes a fresh IsAudioFragmentInMiniPlayerEnabledUseCase for each lookup, resolving its one
 * passed argument from the scope and ignoring any lookup parameters.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase

class FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    Function2<Scope, ParametersHolder, IsAudioFragmentInMiniPlayerEnabledUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): IsAudioFragmentInMiniPlayerEnabledUseCase =
        IsAudioFragmentInMiniPlayerEnabledUseCase(scope.get())
}
