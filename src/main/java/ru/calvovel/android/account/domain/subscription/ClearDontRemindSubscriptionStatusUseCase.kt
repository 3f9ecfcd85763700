/*
 * Resets the subscription don't-remind preference to false and notifies subscription listeners, as
 * a plain non-suspending call for Java callers.
 */
package ru.calvovel.android.account.domain.subscription

import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.preferences.LTPreferences

class ClearDontRemindSubscriptionStatusUseCase(
    private val preferences: LTPreferences,
    private val userNotifyProvider: UserNotifyProvider,
) {
    @Deprecated("Использовать класс UpdateDontRemindSubscriptionStatusUseCase invoke. Этот класс только для Java")
    fun invokeFromJava() {
        preferences.putBoolean("ru.calvovel.android.subscription.dont_remind", false)
        // Notifying after the write lets listeners read the cleared flag.
        userNotifyProvider.notifySubscriptionUpdate()
    }
}
