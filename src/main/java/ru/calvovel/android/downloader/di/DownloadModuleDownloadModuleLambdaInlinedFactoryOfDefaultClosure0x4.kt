/*
 * Wraps a freshly resolved GetCorrespondingPdfArtFilesScenario in a GetCorrectFileNameScenario.
 * Because that scenario is a factory, this file-name scenario never shares its instance with other
 * consumers.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.book.domain.GetCorrectFileNameScenario

class DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> Any{
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetCorrectFileNameScenario(
            getCorrespondingPdfArtFilesScenario = scope.get()
        )
    }

}
