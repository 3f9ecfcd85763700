/*
 * Builds a new SubscribeToIsAppBarExpandedStateUseCase on each request from
 * BookListStatesRepository. It is declared inside the "author_page" scope next to its removal
 * counterpart, so root-scope requests find no definition.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase

// Koin factory definition for SubscribeToIsAppBarExpandedStateUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x1 : (Scope, ParametersHolder) -> SubscribeToIsAppBarExpandedStateUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): SubscribeToIsAppBarExpandedStateUseCase {
        return SubscribeToIsAppBarExpandedStateUseCase(scope.get<BookListStatesRepository>())
    }
}
