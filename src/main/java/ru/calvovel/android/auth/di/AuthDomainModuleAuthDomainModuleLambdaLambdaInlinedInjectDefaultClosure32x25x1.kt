/*
 * Defers resolution of CreateAutoUserScenario: it stores the scope, qualifier and parameter
 * supplier until invoked.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.domain.toplevel.CreateAutoUserScenario

class AuthDomainModuleAuthDomainModuleLambdaLambdaInlinedInjectDefaultClosure32x25x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CreateAutoUserScenario> {

    /**
     * A null qualifier or supplier is passed straight through, selecting the unqualified binding.
     */
    override operator fun invoke(): CreateAutoUserScenario =
        scope.get(CreateAutoUserScenario::class, qualifier, parameters)
}
