/*
 * Koin factory function that looks up one dependency in the given scope and wraps it in a new
 * fragment dependency object on each call.
 */
package ru.calvovel.android.di.playerx

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.belverex.BelverexService

/**
 * Builds PlayerXFragmentDependencyImpl from the belverex service, its only constructor argument.
 */
class PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, PlayerXFragmentDependencyImpl> {
    /**
     * Injection parameters are ignored; only the scope lookup feeds the constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PlayerXFragmentDependencyImpl = PlayerXFragmentDependencyImpl(
        scope.get<BelverexService>()
    )
}
