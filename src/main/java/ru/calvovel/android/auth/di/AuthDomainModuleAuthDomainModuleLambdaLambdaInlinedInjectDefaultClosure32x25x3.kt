/*
 * Holds a scope, qualifier and parameter supplier so that RemoveUserByIdUseCase is resolved only
 * when requested.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RemoveUserByIdUseCase

class AuthDomainModuleAuthDomainModuleLambdaLambdaInlinedInjectDefaultClosure32x25x3(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RemoveUserByIdUseCase> {

    /**
     * A missing binding fails here, at call time, not when this object is created.
     */
    override operator fun invoke(): RemoveUserByIdUseCase =
        scope.get(RemoveUserByIdUseCase::class, qualifier, parameters)
}
