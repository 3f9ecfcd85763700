/*
 * Builds an UpdateBookFieldsUseCase from BookRepository and ApplicationScopeProvider. Because
 * BookRepository is single, each new use case works through one shared repository instance.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.UpdateBookFieldsUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x17 : (Scope, ParametersHolder) -> UpdateBookFieldsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateBookFieldsUseCase =
        UpdateBookFieldsUseCase(
            bookRepository = scope.get<BookRepository>(null, null),
            applicationScopeProvider = scope.get<ApplicationScopeProvider>(null, null)
        )
}
