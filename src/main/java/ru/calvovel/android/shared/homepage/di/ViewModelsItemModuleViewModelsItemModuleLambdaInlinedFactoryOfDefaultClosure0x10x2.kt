/*
 * Builds a PromoBooksListPaginationFoundationRepositoryImpl from an
 * ArtListPaginationFoundationRepository and a BookRepository, both resolved from the given Koin
 * scope. The arguments are positional, so their order must follow the constructor's parameter
 * order.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.data.PromoBooksListPaginationFoundationRepositoryImpl

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x10x2 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = PromoBooksListPaginationFoundationRepositoryImpl(
        scope.get<ArtListPaginationFoundationRepository>(),
        scope.get<BookRepository>(),
    )
}
