package ru.calvovel.android.downloadedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase

/**
 * Koin factory for GetDownloadedBookIdsInfoUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetDownloadedBookIdsInfoUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetDownloadedBookIdsInfoUseCase =
        GetDownloadedBookIdsInfoUseCase(scope.get())
}
