/*
 * Bundles a Koin scope, an optional qualifier and an optional parameter supplier into a
 * no-argument function that looks up an AppConfigurationProvider in that scope on every call.
 */
package ru.calvovel.android.di.dependencyprovider

class DependencyProviderModuleDependencyProviderModuleLambdaInlinedInjectDefaultClosure0x27x6(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> ru.calvovel.android.core.di.app.AppConfigurationProvider {

    override fun invoke(): ru.calvovel.android.core.di.app.AppConfigurationProvider {
        // Nothing is resolved at construction; Koin throws if no definition matches.
        return scope.get<ru.calvovel.android.core.di.app.AppConfigurationProvider>(
            qualifier = this.qualifier,
            parameters = this.parameters
        )
    }
}
