/*
 * Deferred lookup that is handed to lazy(): it resolves ResourceUrlGeneratorDependencyProvider
 * from the captured scope, using the qualifier and parameters it holds; the module passes null for
 * both.
 */
package ru.calvovel.android.book.url.generator

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedInjectDefaultClosure0x0x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ResourceUrlGeneratorDependencyProvider {
    override fun invoke(): ResourceUrlGeneratorDependencyProvider {
        // Through the enclosing Lazy, this runs only when ResourceUrlGenerator first reads the
        // provider's value.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
