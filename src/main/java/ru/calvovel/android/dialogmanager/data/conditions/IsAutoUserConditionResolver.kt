/*
 * Resolves OpenCondition.IsAutoUser to AccountProvider.isAutoUser, as read at call time.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class IsAutoUserConditionResolver(
    private val accountProvider: AccountProvider
) : ConditionResolver<OpenCondition.IsAutoUser> {

    /**
     * Exposes the Class of OpenCondition.IsAutoUser, the condition type this resolver answers.
     */
    override val type: Class<OpenCondition.IsAutoUser>
        get() = OpenCondition.IsAutoUser::class.java

    override suspend fun resolve(
        condition: OpenCondition.IsAutoUser,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // Nothing from the condition or trigger shapes the result, and the provider's flag passes
        // through unchanged.
        return DataResolveCondition(
            accountProvider.isAutoUser
        )
    }
}
