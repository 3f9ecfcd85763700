/*
 * Resolves OpenCondition.HasUserNonReadFreeSubscription by scanning the current user's
 * operatorSubscriptions for an entry that qualifies.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class HasUserNonReadFreeSubscriptionResolver(
    private val accountProvider: AccountProvider
) : ConditionResolver<OpenCondition.HasUserNonReadFreeSubscription> {
    /**
     * Exposes the Class of the condition type that resolve accepts.
     */
    override val type: Class<OpenCondition.HasUserNonReadFreeSubscription>
        get() = OpenCondition.HasUserNonReadFreeSubscription::class.java

    override suspend fun resolve(
        condition: OpenCondition.HasUserNonReadFreeSubscription,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // A null user or a null subscription list both give null here, and that null leads to
        // false below.
        val subscriptions = accountProvider.user?.operatorSubscriptions
        // Subscriptions with status 1 count, except the one with id 113
        val hasNonRead = subscriptions != null &&
                subscriptions.any {
                    // any stops at the first match and is false for an empty list, while null
                    // entries are skipped. For example, [{status 1, id 113}, {status 1, id 7}]
                    // gives true through the second entry, but [{status 1, id 113}] gives false.
                    it != null && it.status == 1 && it.id != 113L
                }
        return DataResolveCondition(hasNonRead)
    }
}
