/*
 * Builds a new RemoveIsAppBarExpandedStateUseCase on each request from BookListStatesRepository.
 * authorsModule declares it inside the "author_page" scope, so only that scope's instances can
 * obtain it.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase

// Koin factory definition for RemoveIsAppBarExpandedStateUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x2 : (Scope, ParametersHolder) -> RemoveIsAppBarExpandedStateUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveIsAppBarExpandedStateUseCase {
        return RemoveIsAppBarExpandedStateUseCase(scope.get<BookListStatesRepository>())
    }
}
