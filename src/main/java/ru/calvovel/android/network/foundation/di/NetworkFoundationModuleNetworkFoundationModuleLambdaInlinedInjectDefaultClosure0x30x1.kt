package ru.calvovel.android.network.foundation.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder

/**
 * Lazily resolves the ArtGroupsQueryParamBuilder of DefaultQueryParameterInterceptor from the
 * scope, passing the qualifier and parameters through.
 */
class NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedInjectDefaultClosure0x30x1(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> ArtGroupsQueryParamBuilder {
    /**
     * Resolution happens on each invoke, not when the object is built.
     */
    override fun invoke(): ArtGroupsQueryParamBuilder = scope.get(qualifier = qualifier, parameters = parameters)
}
