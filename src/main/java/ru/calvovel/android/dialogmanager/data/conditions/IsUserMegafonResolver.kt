/*
 * Resolves OpenCondition.IsUserMegafon from the userIsMegafone flag of AccountProvider.user,
 * falling back to false.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class IsUserMegafonResolver(
    private val accountProvider: AccountProvider
)  : ConditionResolver<OpenCondition.IsUserMegafon> {

    /**
     * Exposes the Class of OpenCondition.IsUserMegafon, the condition type this resolver handles.
     */
    override val type: Class<OpenCondition.IsUserMegafon>
        get() = OpenCondition.IsUserMegafon::class.java

    override suspend fun resolve(
        condition: OpenCondition.IsUserMegafon,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // A null user makes the safe-call chain null, and the elvis operator turns that into
        // false, so with no user the condition fails.
        return DataResolveCondition(
            accountProvider.user?.userIsMegafone ?: false
        )
    }
}
