/*
 * Function object that fetches GetProxyStateFlowUseCase from a stored Koin scope when invoked,
 * letting lazy defer that resolution until first use.
 */
package ru.calvovel.android.appconnection.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase

// Lazily resolves GetProxyStateFlowUseCase from the given Koin scope
class AppConnectionModuleAppConnectionModuleLambdaInlinedInjectDefaultClosure0x1x1(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> GetProxyStateFlowUseCase {
    /**
     * Each call does a fresh lookup, and the synchronized lazy wrapping it calls it at most once.
     */
    override fun invoke(): GetProxyStateFlowUseCase =
        scope.get(GetProxyStateFlowUseCase::class, qualifier, parameters)
}
