/*
 * Builds a ShortennedOfferFlowRepositoryImpl from a Koin scope, taking the scope and a parameter
 * holder as a two-argument function.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.data.ShortennedOfferFlowRepositoryImpl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.SubscriptionApi

class BookcardModuleBaseBookcardModuleLambdaInlinedSingleOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, ShortennedOfferFlowRepositoryImpl> {
    /**
     * The holder is unused. Both dependencies are looked up in the scope without a qualifier, and
     * construction fails if either one has no definition there.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ShortennedOfferFlowRepositoryImpl = ShortennedOfferFlowRepositoryImpl(
        scope.get<SubscriptionApi>(qualifier = null, parameters = null),
        scope.get<CoroutineDispatcherProvider>(qualifier = null, parameters = null),
    )
}
