/*
 * Defers getting a RemoveUserByIdUseCase from a Koin scope until this function object is invoked.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RemoveUserByIdUseCase

class AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x23x2(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> RemoveUserByIdUseCase {

    override fun invoke(): RemoveUserByIdUseCase {
        // Each call asks the scope again, passing the qualifier and parameter function through
        // unchanged.
        return scope.get(RemoveUserByIdUseCase::class, qualifier, parameters)
    }
}
