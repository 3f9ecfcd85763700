package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.GetBookIdWithNewArtFilesUseCase

/**
 * Koin factory for GetBookIdWithNewArtFilesUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x17 :
    (Scope, ParametersHolder) -> GetBookIdWithNewArtFilesUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetBookIdWithNewArtFilesUseCase =
        GetBookIdWithNewArtFilesUseCase(scope.get())
}
