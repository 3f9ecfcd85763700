/*
 * Builds a new DeleteUserArtFromMyBooksScenario for the module's factory registration. Each of the
 * six scope.get() calls infers its type from the constructor parameter in that position, and a
 * type without a registration throws on resolution.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.domain.usecase.DeleteUserArtFromMyBooksScenario

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> DeleteUserArtFromMyBooksScenario {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): DeleteUserArtFromMyBooksScenario {
        return DeleteUserArtFromMyBooksScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
