/*
 * Builds GetQuizDataUseCase from the BookFinderQuizRepository in the resolving scope and returns
 * it as Any for the module's cast; the parameters are ignored.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.repository.BookFinderQuizRepository
import ru.calvovel.android.shared.homepage.domain.usecase.GetQuizDataUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = GetQuizDataUseCase(scope.get<BookFinderQuizRepository>())
}
