package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase

/**
 * Koin factory for GetArtFilesManifestUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x16 :
    (Scope, ParametersHolder) -> GetArtFilesManifestUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetArtFilesManifestUseCase =
        GetArtFilesManifestUseCase(scope.get(), scope.get())
}
