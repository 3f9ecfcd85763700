package ru.calvovel.android.di.dependencyprovider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.DownloaderDependencyProviderImpl

/**
 * Koin single for DownloaderDependencyProviderImpl, built once per container: its constructor
 * argument is resolved from the scope by type.
 */
internal class DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> DownloaderDependencyProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): DownloaderDependencyProviderImpl =
        DownloaderDependencyProviderImpl(scope.get())
}
