/*
 * Supplies Koin's factory definition for GetBookAsFreeUseCase, which needs only the repository;
 * because that repository is a singleton, every instance built here shares it.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.usecase.GetBookAsFreeUseCase

class ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> GetBookAsFreeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookAsFreeUseCase =
        GetBookAsFreeUseCase(
            requestBookRepository = scope.get<RequestBookRepository>()
        )
}
