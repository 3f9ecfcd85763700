/*
 * Stores the don't-remind subscription choice, may reset the network domain, and then notifies
 * subscription listeners; this is the suspend counterpart of the Java-only clearing use case.
 */
package ru.calvovel.android.account.domain.subscription

import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.helper.LTDomainHelper

@AllOpen
open class UpdateDontRemindSubscriptionStatusUseCase(
    private val preferences: LTPreferences,
    private val domainHelper: LTDomainHelper,
    private val userNotifyProvider: UserNotifyProvider,
) {
    suspend fun invoke(dontRemind: Boolean) {
        preferences.putBoolean(
            "ru.calvovel.android.subscription.dont_remind",
            dontRemind
        )
        // Only turning reminders off with a non-zero stored megafon value removes that key and
        // calls setBaseDomainLitres; turning them on leaves the domain alone.
        if (dontRemind && preferences.getInt("ru.calvovel.android.domain.megafon", 0) != 0) {
            preferences.remove("ru.calvovel.android.domain.megafon")
            domainHelper.setBaseDomainLitres()
        }
        // Runs after both writes, so listeners see the final state.
        userNotifyProvider.notifySubscriptionUpdate()
    }
}
