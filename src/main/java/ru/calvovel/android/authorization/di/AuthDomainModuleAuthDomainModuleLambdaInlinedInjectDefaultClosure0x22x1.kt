/*
 * Wraps a deferred Koin lookup of ResetAutoregUseCase. The scope, optional qualifier and optional
 * parameter supplier are captured now and used only when invoke runs.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.toplevel.ResetAutoregUseCase

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ResetAutoregUseCase> {
    override fun invoke(): ResetAutoregUseCase {
        // The requested type comes from the declared return type, and the qualifier and parameters
        // are forwarded unchanged.
        return scope.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
