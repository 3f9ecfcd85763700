/*
 * Callback contract for announcing a changed User or a subscription change.
 */
package ru.calvovel.android.account.managers

import ru.calvovel.android.core.models.User

interface UserNotifyProvider {
    fun notifyUserUpdate(user: User)
    fun notifySubscriptionUpdate()
}
