package ru.calvovel.android.di.playerx

import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.belverex.BelverexService

/** Koin factory definition that builds [PlayerXFragmentDependencyImpl] from the scope. */
class PlayerXSupportModulePlayerXSupportModuleLazyLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, PlayerXFragmentDependencyImpl> {
    /**
     * Parameters are ignored; the only input is the BelverexService from the scope.
     */
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): PlayerXFragmentDependencyImpl {
        // The service is passed under the name litresSubscription, matching the constructor
        // parameter.
        return PlayerXFragmentDependencyImpl(
            litresSubscription = scope.get<BelverexService>(),
        )
    }

}
