/*
 * Assembles the read-progress repository implementation from ten resolved dependencies.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.bookcompletestatus.data.ReadProgressRepositoryImpl
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.di.ManagersDependencyProvider

/**
 * The single registration means invoke runs once per Koin container, and every consumer then
 * shares the resulting repository.
 */
class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x2: Function2<Scope, ParametersHolder, ReadProgressRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReadProgressRepositoryImpl {
        val logger = scope.get<Logger>()
        // The sync helper and the delegates wrapper resolved here are singles, so the repository
        // holds the same objects the wrapper itself was built from.
        val bookCompleteStatusSyncHelper = scope.get<BookCompleteStatusSyncHelper>()
        val localRepository = scope.get<GetListBookItemUseCase>()
        val managersDependencyProvider = scope.get<ManagersDependencyProvider>()
        val readProgressDelegatesWrapper = scope.get<ReadProgressDelegatesWrapper>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        val userAccountScope = scope.get<UserAccountScope>()
        val bookConverter = scope.get<BookConverter>()
        val miniBookRepo = scope.get<MiniBookLocalDataSource>()
        val remoteRepository = scope.get<BookRepository>()
        // The arguments are positional and each has a distinct type, so putting them in the wrong
        // order fails at compile time and cannot wire silently.
        return ReadProgressRepositoryImpl(
            logger, bookCompleteStatusSyncHelper, localRepository, managersDependencyProvider,
            readProgressDelegatesWrapper, dispatcherProvider, userAccountScope, bookConverter,miniBookRepo, remoteRepository
        )
    }

}
