package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.GetArtFilesWithUnavailableUseCase

/**
 * Koin factory for GetArtFilesWithUnavailableUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x18 :
    (Scope, ParametersHolder) -> GetArtFilesWithUnavailableUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetArtFilesWithUnavailableUseCase =
        GetArtFilesWithUnavailableUseCase(scope.get())
}
