/*
 * Wraps a Koin scope lookup as a no-argument function: each invoke resolves a
 * NetworkFoundationDependency using the stored scope, qualifier and optional parameters.
 */
package ru.calvovel.android.network.foundation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency

class NetworkFoundationModuleNetworkFoundationModuleLambdaLambdaInlinedInjectDefaultClosure55x52x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<NetworkFoundationDependency> {
    /**
     * Nothing is resolved at construction; each call queries the scope again.
     */
    override fun invoke(): NetworkFoundationDependency = scope.get(NetworkFoundationDependency::class, qualifier, parameters)
}
