package ru.calvovel.android.downloadedbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.downloadedbook.domain.DeleteDownloadedBooksUseCase

/**
 * Koin factory for DeleteDownloadedBooksUseCase, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DeleteDownloadedBooksUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteDownloadedBooksUseCase =
        DeleteDownloadedBooksUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
