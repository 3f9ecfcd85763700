/*
 * Wraps a Koin scope lookup as a no-argument function, so each invoke resolves an
 * ArtGroupsQueryParamBuilder from the stored scope, qualifier and optional parameters.
 */
package ru.calvovel.android.network.foundation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder

class NetworkFoundationModuleNetworkFoundationModuleLambdaLambdaInlinedInjectDefaultClosure55x27x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ArtGroupsQueryParamBuilder> {
    /**
     * The lookup is deferred to each call instead of happening at construction.
     */
    override fun invoke(): ArtGroupsQueryParamBuilder = scope.get(ArtGroupsQueryParamBuilder::class, qualifier, parameters)
}
