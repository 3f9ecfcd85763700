/*
 * Builds a LitresSubscriptionRepositoryImpl from LTPreferences and SubscriptionApi taken from the
 * given scope. Each invoke creates a new repository with its own state flow, so whether it is
 * shared depends entirely on how this function is registered.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionRepositoryImpl

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        return LitresSubscriptionRepositoryImpl(
            preferences = scope.get<LTPreferences>(),
            subscriptionApi = scope.get<SubscriptionApi>(),
        )
    }
}
