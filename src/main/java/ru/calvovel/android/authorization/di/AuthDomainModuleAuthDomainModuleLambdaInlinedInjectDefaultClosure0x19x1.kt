/*
 * Defers a Koin lookup: it captures a scope, an optional qualifier and optional parameters, and
 * only invoke() asks the scope for a ResetAutoregUseCase.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.toplevel.ResetAutoregUseCase

class AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x19x1(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ResetAutoregUseCase {
    override fun invoke(): ResetAutoregUseCase {
        val clazz = ResetAutoregUseCase::class
        // A null qualifier or null parameters go to the lookup unchanged, so the scope's
        // unqualified definition is matched.
        return scope.get<ResetAutoregUseCase>(clazz, qualifier, parameters)
    }
}
