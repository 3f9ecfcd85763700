package ru.calvovel.android.miniartblock.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.miniartblock.usecase.UpdateMiniArtBlockUseCase

/** Koin factory for UpdateMiniArtBlockUseCase: the repository is resolved from the scope. */
class MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> UpdateMiniArtBlockUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateMiniArtBlockUseCase =
        UpdateMiniArtBlockUseCase(scope.get())
}
