/*
 * Defers a ResetAutoregUseCase lookup by keeping a scope, an optional qualifier and an optional
 * parameter supplier.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.domain.toplevel.ResetAutoregUseCase

class AuthDomainModuleAuthDomainModuleLambdaLambdaInlinedInjectDefaultClosure32x21x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ResetAutoregUseCase> {

    /**
     * Each call asks the scope again; nothing is cached here.
     */
    override operator fun invoke(): ResetAutoregUseCase =
        scope.get(ResetAutoregUseCase::class, qualifier, parameters)
}
