/*
 * Factory function that creates the episodes-list pagination repository on top of the art-list
 * pagination repository and a book repository, both resolved from the scope on every call.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.data.EpisodesListPaginationFoundationRepositoryImpl

class EpisodesListPaginationFoundationRepositoryImplFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return EpisodesListPaginationFoundationRepositoryImpl(
            artListPaginationFoundationRepository = scope.get(),
            bookRepository = scope.get(),
        )
    }
}
