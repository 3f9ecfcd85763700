/*
 * Builds a new IsNewAuthorScreenUiEnabledUseCase on each request from the scope's AbTestService.
 * authorsModule registers it at root, outside the author scopes.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.author.domain.IsNewAuthorScreenUiEnabledUseCase

// Koin factory definition for IsNewAuthorScreenUiEnabledUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> IsNewAuthorScreenUiEnabledUseCase {
    /**
     * The holder is unused, so nothing passed at the call site changes the result.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IsNewAuthorScreenUiEnabledUseCase {
        return IsNewAuthorScreenUiEnabledUseCase(scope.get<AbTestService>())
    }
}
