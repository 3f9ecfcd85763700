/*
 * Builds a new GetAudioArtUrlScenario per request from three container-resolved collaborators,
 * each picked by parameter type: the legacy audio art URL use case, the art-file-link check and an
 * art-files link getter.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.domain.GetAudioArtUrlScenario

/**
 * Factory for [GetAudioArtUrlScenario].
 */
class DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, i: ParametersHolder): Any {
        return GetAudioArtUrlScenario(
            legacyGetAudioArtUrlUseCase = scope.get(),
            isNeedToUseArtFileLinkUseCase = scope.get(),
            getArtFilesLinkUseCase = scope.get()
        )
    }
}
