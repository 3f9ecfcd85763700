/*
 * Supplies Koin with IsBookShelfLandingSwitchAvailableUseCase built through its no-argument
 * constructor, without touching the scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.IsBookShelfLandingSwitchAvailableUseCase

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any {
        // Runs once per lookup, including each LandingScreenItemsCreator build.
        return IsBookShelfLandingSwitchAvailableUseCase()
    }
}
