/*
 * Builds a ClearLitresSubscriptionUseCase from three dependencies resolved in the given Koin
 * scope: the subscription repository, LTPreferences and AccountManager. Each is fetched in
 * argument order when invoke runs, and if any is undeclared, the resolution throws. The parameters
 * holder is unused.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository
import ru.calvovel.android.subscription.litres.domain.usecase.ClearLitresSubscriptionUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        return ClearLitresSubscriptionUseCase(
            litresSubscriptionRepository = scope.get<LitresSubscriptionRepository>(),
            prefs = scope.get<LTPreferences>(),
            accountManager = scope.get<AccountManager>(),
        )
    }
}
