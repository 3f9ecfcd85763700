package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase

/**
 * Koin factory for GetArtFilesLinkUseCase, a new instance per request: each constructor argument is
 * resolved from the scope by type.
 */
class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x15 :
    (Scope, ParametersHolder) -> GetArtFilesLinkUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetArtFilesLinkUseCase =
        GetArtFilesLinkUseCase(scope.get(), scope.get())
}
