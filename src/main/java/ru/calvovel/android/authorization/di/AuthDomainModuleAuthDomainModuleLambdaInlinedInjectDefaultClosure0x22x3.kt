/*
 * Holds what a later Koin lookup of ResetUuidUseCase needs: the scope, an optional qualifier and
 * an optional parameter supplier.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.toplevel.ResetUuidUseCase

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x3(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ResetUuidUseCase> {
    override fun invoke(): ResetUuidUseCase {
        // Nothing is cached here, so each invoke call goes back to the scope.
        return scope.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
