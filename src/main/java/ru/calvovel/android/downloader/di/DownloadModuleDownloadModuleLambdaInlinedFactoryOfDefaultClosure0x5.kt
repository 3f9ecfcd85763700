/*
 * Builds a GetDownloadPdfFileNameScenario from its own new GetCorrespondingPdfArtFilesScenario and
 * a logger, both resolved from the container by constructor parameter type.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario

class DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetDownloadPdfFileNameScenario(
            getCorrespondingPdfArtFilesScenario = scope.get(),
            logger = scope.get()
        )
    }
}
