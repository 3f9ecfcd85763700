package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.link.IsNeedToUseArtFileLinkForAudioUseCase

/**
 * Koin factory for IsNeedToUseArtFileLinkForAudioUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x19 :
    (Scope, ParametersHolder) -> IsNeedToUseArtFileLinkForAudioUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsNeedToUseArtFileLinkForAudioUseCase =
        IsNeedToUseArtFileLinkForAudioUseCase(scope.get())
}
