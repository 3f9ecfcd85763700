/*
 * Serves as the Koin factory body for DeleteDownloadedBooksUseCase. It resolves the download
 * manager, the downloaded-book-id repository and the dispatcher provider from the scope.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.domain.usecase.DeleteDownloadedBooksUseCase
import ru.calvovel.android.bookinfo.domain.repository.DownloadedBookIdsRepository
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x4 : Function2<Scope, ParametersHolder, DeleteDownloadedBooksUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteDownloadedBooksUseCase {
        // Arguments are evaluated left to right, so a missing earlier binding fails before later
        // types are looked up. The holder's parameters are never read.
        return DeleteDownloadedBooksUseCase(scope.get(BookDownloadManager::class, null, null),
            scope.get(DownloadedBookIdsRepository::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null))
    }
}
