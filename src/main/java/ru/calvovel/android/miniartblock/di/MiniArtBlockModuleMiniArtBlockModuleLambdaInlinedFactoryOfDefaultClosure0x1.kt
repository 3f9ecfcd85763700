package ru.calvovel.android.miniartblock.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.miniartblock.usecase.SubscribeMiniArtBlockUseCase

/** Koin factory for SubscribeMiniArtBlockUseCase: the repository is resolved from the scope. */
class MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SubscribeMiniArtBlockUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeMiniArtBlockUseCase =
        SubscribeMiniArtBlockUseCase(scope.get())
}
