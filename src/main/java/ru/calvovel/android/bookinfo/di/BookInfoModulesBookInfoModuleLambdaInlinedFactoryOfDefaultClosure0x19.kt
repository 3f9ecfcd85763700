/*
 * Builds BookManagerImpl, which bookInfoModule registers as a factory bound to BookManager. Both
 * get<BookManager>() and get<BookManagerImpl>() therefore return a new object made here.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.BookManagerImpl
import ru.calvovel.android.bookinfo.domain.usecase.IsBookMineUseCase
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.logger.Logger

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x19 : (Scope, ParametersHolder) -> BookManagerImpl {
    /**
     * IsBookMineUseCase is itself built by a factory,
     * BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x18, so every
     * BookManagerImpl holds its own use case rather than a shared one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookManagerImpl =
        BookManagerImpl(
            bookDownloadManager = scope.get<BookDownloadManager>(null, null),
            isBookMineUseCase = scope.get<IsBookMineUseCase>(null, null),
            logger = scope.get<Logger>(null, null),
            getDownloadedBookIdsInfoUseCase = scope.get<GetDownloadedBookIdsInfoUseCase>(null, null),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
        )
}
