package ru.calvovel.android.downloadedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.downloadedbook.data.DownloadedBookIdsRepositoryImpl

/**
 * Koin single for DownloadedBookIdsRepositoryImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class DownloadedbookModuleDownloadedBookModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DownloadedBookIdsRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): DownloadedBookIdsRepositoryImpl =
        DownloadedBookIdsRepositoryImpl(scope.get(), scope.get())
}
