/*
 * Hands GetArtUrlScenario one positional collaborator, which Koin picks by the type of the first
 * constructor parameter. Each request builds a new scenario.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.domain.GetArtUrlScenario

/**
 * Factory for [GetArtUrlScenario].
 */
class DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return GetArtUrlScenario(
            scope.get()
        )
    }
}
