/*
 * Builds a new UpdateMyBooksCountUseCase per request for the module's factory registration. Its
 * single constructor dependency is resolved from the scope by parameter type, and holder is not
 * read.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> UpdateMyBooksCountUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): UpdateMyBooksCountUseCase {
        return UpdateMyBooksCountUseCase(
            scope.get()
        )
    }
}
