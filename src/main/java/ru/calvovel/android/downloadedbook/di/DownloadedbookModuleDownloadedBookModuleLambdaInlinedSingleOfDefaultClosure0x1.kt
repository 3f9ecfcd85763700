package ru.calvovel.android.downloadedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.downloadedbook.data.DownloadedBookIdsDataSource

/**
 * Koin single for DownloadedBookIdsDataSource, built once per container: each constructor argument
 * is resolved from the scope by type.
 */
class DownloadedbookModuleDownloadedBookModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DownloadedBookIdsDataSource {

    override fun invoke(scope: Scope, holder: ParametersHolder): DownloadedBookIdsDataSource =
        DownloadedBookIdsDataSource(scope.get(), scope.get())
}
