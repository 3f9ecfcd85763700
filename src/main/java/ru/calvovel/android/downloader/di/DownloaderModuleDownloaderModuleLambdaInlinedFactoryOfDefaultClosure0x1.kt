/*
 * Creates a new IsNeedToUseArtFileLinkUseCase per request from three container-resolved
 * collaborators: the art-files link repository, a logger and the non-fatal sender.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.domain.IsNeedToUseArtFileLinkUseCase

class DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return IsNeedToUseArtFileLinkUseCase(
            artFilesLinkRepository = scope.get(),
            logger = scope.get(),
            sendNonFatalUseCase = scope.get(),
        )
    }
}
