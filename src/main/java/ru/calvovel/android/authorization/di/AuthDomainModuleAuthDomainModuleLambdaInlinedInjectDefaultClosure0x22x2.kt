/*
 * Defers resolving a RemoveUserByIdUseCase until invoke is called, holding the Koin scope, an
 * optional qualifier and an optional parameter supplier until then.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.RemoveUserByIdUseCase

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x2(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RemoveUserByIdUseCase> {
    override fun invoke(): RemoveUserByIdUseCase {
        // A null qualifier selects the unqualified definition, and a null supplier passes no
        // parameters.
        return scope.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
