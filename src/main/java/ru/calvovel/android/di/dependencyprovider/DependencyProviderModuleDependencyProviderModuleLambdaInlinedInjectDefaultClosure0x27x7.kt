/*
 * Holds a Koin scope, an optional qualifier and an optional parameter supplier, and exposes them
 * as a no-argument function that resolves CreateOrGetSuperSidUseCase from that scope each time it
 * is invoked.
 */
package ru.calvovel.android.di.dependencyprovider

class DependencyProviderModuleDependencyProviderModuleLambdaInlinedInjectDefaultClosure0x27x7(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase {

    override fun invoke(): ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase {
        // A null qualifier selects the unqualified definition of this type.
        return scope.get<ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase>(
            qualifier = this.qualifier,
            parameters = this.parameters
        )
    }
}
