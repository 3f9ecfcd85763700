/*
 * Builds a GetBookWithDataOriginUseCase around BookRepository. The module declares BookRepository
 * single and binds it from another definition, so every use case built here reads through one
 * repository instance.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x14 : (Scope, ParametersHolder) -> GetBookWithDataOriginUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookWithDataOriginUseCase =
        GetBookWithDataOriginUseCase(
            bookRepository = scope.get<BookRepository>(null, null)
        )
}
