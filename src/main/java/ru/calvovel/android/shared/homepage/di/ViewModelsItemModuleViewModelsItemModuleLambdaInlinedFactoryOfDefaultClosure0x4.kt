/*
 * Creates PromoBooksListFoundationRepositoryImpl from an ArtListFoundationRepository and a
 * BookRepository looked up in the given scope. The module also registers the result as
 * PromoBooksListFoundationRepository, which LoadPromoBooksUseCase consumes.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.shared.homepage.data.PromoBooksListFoundationRepositoryImpl

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PromoBooksListFoundationRepositoryImpl(scope.get<ArtListFoundationRepository>(), scope.get<BookRepository>())
    }
}
