/*
 * Constructs a GetCorrespondingPdfArtFilesScenario with two collaborators whose types Koin infers
 * from the constructor parameters. If either has no definition, Koin throws at resolution time.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.book.domain.GetCorrespondingPdfArtFilesScenario

class DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetCorrespondingPdfArtFilesScenario(
            getArtFilesUseCase = scope.get(),
            getBookUseCase = scope.get()
        )
    }
}
