/*
 * Creates a RemoveBookCacheUseCaseImpl from one resolved dependency. The module registers it as a
 * factory bound to BookOptionsToMyBookDependencyProvider, so requesting that provider type runs
 * this closure and returns a new instance.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.RemoveBookCacheUseCaseImpl

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> RemoveBookCacheUseCaseImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): RemoveBookCacheUseCaseImpl {
        return RemoveBookCacheUseCaseImpl(
            scope.get()
        )
    }
}
