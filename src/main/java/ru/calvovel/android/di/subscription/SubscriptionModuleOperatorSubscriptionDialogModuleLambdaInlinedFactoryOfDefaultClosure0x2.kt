/*
 * Builds ClearDontRemindSubscriptionStatusUseCase for the root-scope factory from the preferences
 * and the user notify provider found in the requesting Koin scope.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.subscription.ClearDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.preferences.LTPreferences

class SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, ClearDontRemindSubscriptionStatusUseCase> {
    /**
     * Passed parameters are not read; a new use case is produced on every call, with its
     * dependencies resolved afresh each time.
     */
    override fun invoke(scope: Scope, ph: ParametersHolder): ClearDontRemindSubscriptionStatusUseCase {
        val preferences = scope.get<LTPreferences>()
        val userNotifyProvider = scope.get<UserNotifyProvider>()

        return ClearDontRemindSubscriptionStatusUseCase(preferences, userNotifyProvider)
    }
}
