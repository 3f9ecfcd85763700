package ru.calvovel.android.miniartblock.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.miniartblock.data.MiniArtBlockRepositoryImpl

/** Koin single for MiniArtBlockRepositoryImpl, built once from its no-argument constructor. */
class MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> MiniArtBlockRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): MiniArtBlockRepositoryImpl =
        MiniArtBlockRepositoryImpl()
}
