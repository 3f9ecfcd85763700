/*
 * Builds a GetMyBooksCountUseCase with its one dependency taken from the requesting scope. It is a
 * factory, so Koin calls invoke on every request and caches nothing.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksCountUseCase

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x1 :
    (Scope, ParametersHolder) -> GetMyBooksCountUseCase {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetMyBooksCountUseCase {
        return GetMyBooksCountUseCase(
            scope.get()
        )
    }
}
