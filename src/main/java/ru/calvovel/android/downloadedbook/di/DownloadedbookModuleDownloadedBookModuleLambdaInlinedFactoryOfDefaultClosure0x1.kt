package ru.calvovel.android.downloadedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.downloadedbook.data.DownloadedBookMapper

/**
 * Koin factory for DownloadedBookMapper: a new instance per request, from its no-argument
 * constructor.
 */
class DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DownloadedBookMapper {

    override fun invoke(scope: Scope, holder: ParametersHolder): DownloadedBookMapper =
        DownloadedBookMapper()
}
