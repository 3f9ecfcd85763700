/*
 * Builds a new GetArtFileInfoForDownloadUseCase on every request.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.book.domain.GetArtFileInfoForDownloadUseCase

/**
 * Factory for [GetArtFileInfoForDownloadUseCase] use case.
 */
class DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> Any {

    /**
     * Resolves the download dependency provider, the non-fatal sender and the app configuration
     * provider by parameter type. If any of them lacks a definition, resolution throws when the
     * object is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetArtFileInfoForDownloadUseCase(
            downloadDependencyProvider = scope.get(),
            sendNonFatalUseCase = scope.get(),
            appConfigurationProvider = scope.get()
        )
    }
}
