/*
 * Builds ChangeSubscriptionPlanRepositoryImpl for a Koin single definition: Koin calls invoke with
 * the resolving scope, which supplies a SubscriptionApi and a CoroutineDispatcherProvider, and
 * keeps the returned instance for later lookups.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.subscription.data.ChangeSubscriptionPlanRepositoryImpl

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Arguments are resolved by unqualified type, in constructor order; a type without a
        // definition makes get throw.
        return ChangeSubscriptionPlanRepositoryImpl(
            scope.get(
                SubscriptionApi::class,
                null,
                null
            ),
            scope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }
}
