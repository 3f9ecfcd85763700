package ru.calvovel.android.miniartblock.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.miniartblock.ui.MiniArtBlockViewModel

/** Koin view-model definition for MiniArtBlockViewModel: its constructor arguments are resolved from the scope by type. */
class MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> MiniArtBlockViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): MiniArtBlockViewModel =
        MiniArtBlockViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
