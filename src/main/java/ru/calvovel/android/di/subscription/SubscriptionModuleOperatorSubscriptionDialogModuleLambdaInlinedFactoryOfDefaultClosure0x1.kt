/*
 * Builds UpdateDontRemindSubscriptionStatusUseCase for the root-scope factory, pulling
 * preferences, the domain helper and the user notify provider out of the requesting Koin scope.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.subscription.UpdateDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.helper.LTDomainHelper

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, UpdateDontRemindSubscriptionStatusUseCase> {
    /**
     * Ignores the parameters holder; each call resolves all three dependencies again, and Koin
     * throws if any of them is not defined anywhere in the scope chain.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): UpdateDontRemindSubscriptionStatusUseCase {
        val preferences = scope.get<LTPreferences>()
        val domainHelper = scope.get<LTDomainHelper>()
        val userNotifyProvider = scope.get<UserNotifyProvider>()

        return UpdateDontRemindSubscriptionStatusUseCase(preferences, domainHelper, userNotifyProvider)
    }
}
