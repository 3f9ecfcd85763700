/*
 * Creates a ShortennedOfferFlowRepositoryImpl from the SubscriptionApi and the
 * CoroutineDispatcherProvider resolved from the given scope, both requested by type with no
 * qualifier and no parameters.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.data.ShortennedOfferFlowRepositoryImpl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.SubscriptionApi

class BookcardModuleBaseBookcardModuleLambdaInlinedSingleOfDefaultClosure0x4 : (Scope, ParametersHolder) -> Any {
    /**
     * Each invoke constructs a new repository. Any sharing of the instance is decided by whatever
     * registers this function with the scope.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        ShortennedOfferFlowRepositoryImpl(
            subscriptionApi = Scope.get(
                clazz = SubscriptionApi::class,
                qualifier = null,
                parameters = null
            ),
            coroutineDispatcherProvider = Scope.get(
                clazz = CoroutineDispatcherProvider::class,
                qualifier = null,
                parameters = null
            ),
        )
}
